/*
 * Connects the med-pred verification holder to its layout. The constructor finds the scanner, the
 * graphic code entry view and the switch button, and sends debounced button clicks to
 * onChangeVerification. unbind clears these fields and the listener once, then lets the parent
 * binding clear its own.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;
import mobi.renvelin.android.ui.views.visitcodegenerator.EnterCodeView;

public class VisitVerificationMedPredFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private VisitVerificationMedPredFragment.ViewHolder target;

  private View view7f0a03ba;

  public VisitVerificationMedPredFragment$ViewHolder_ViewBinding(
      final VisitVerificationMedPredFragment.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.scanner = Utils.findRequiredViewAsType(source, R.id.scanner, "field 'scanner'", ZXingScannerView.class);
    target.graphicCode = Utils.findRequiredViewAsType(source, R.id.enter_graphic_code, "field 'graphicCode'", EnterCodeView.class);
    // One lookup serves both the field and the click handler. If the view is missing,
    // ButterKnife's error names both in this description.
    View view = Utils.findRequiredView(source, R.id.change_verification_btn, "field 'verificationBtn' and method 'onChangeVerification'");
    target.verificationBtn = Utils.castView(view, R.id.change_verification_btn, "field 'verificationBtn'", TextView.class);
    view7f0a03ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeVerification();
      }
    });
  }

  @Override
  public void unbind() {
    VisitVerificationMedPredFragment.ViewHolder target = this.target;
    // Fails on a second unbind rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanner = null;
    target.graphicCode = null;
    target.verificationBtn = null;

    // Detaching the listener keeps a late click from reaching the holder after its fields are
    // nulled.
    view7f0a03ba.setOnClickListener(null);
    view7f0a03ba = null;

    super.unbind();
  }
}
