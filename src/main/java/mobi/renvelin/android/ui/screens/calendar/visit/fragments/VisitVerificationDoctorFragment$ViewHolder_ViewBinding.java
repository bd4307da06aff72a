/*
 * Connects the doctor verification holder to its layout. The constructor finds the progress bar,
 * QR image, graphic code view and switch button, and sends debounced button clicks to
 * onChangeVerification. unbind reverses this and may run only once.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;
import mobi.renvelin.android.ui.views.visitcodegenerator.GenerateCodeView;

public class VisitVerificationDoctorFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private VisitVerificationDoctorFragment.ViewHolder target;

  /**
   * Keeps the switch button so that unbind can detach its click listener. Only the constructor
   * sets it.
   */
  private View view7f0a03ba;

  public VisitVerificationDoctorFragment$ViewHolder_ViewBinding(final VisitVerificationDoctorFragment.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.progressBar = Utils.findRequiredView(source, R.id.code_progress, "field 'progressBar'");
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_image, "field 'qrCode'", ImageView.class);
    target.graphicCode = Utils.findRequiredViewAsType(source, R.id.graphic_code, "field 'graphicCode'", GenerateCodeView.class);
    // One lookup fills both the field and the click hookup. If the view is missing or is not a
    // TextView, ButterKnife's error shows this description.
    View view = Utils.findRequiredView(source, R.id.change_verification_btn, "field 'changeVerificationBtn' and method 'onChangeVerification'");
    target.changeVerificationBtn = Utils.castView(view, R.id.change_verification_btn, "field 'changeVerificationBtn'", TextView.class);
    view7f0a03ba = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap toggles the
    // mode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeVerification();
      }
    });
  }

  @Override
  public void unbind() {
    VisitVerificationDoctorFragment.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.qrCode = null;
    target.graphicCode = null;
    target.changeVerificationBtn = null;

    // Detaching the listener stops a late click from reaching a holder whose fields are now null.
    view7f0a03ba.setOnClickListener(null);
    view7f0a03ba = null;

    super.unbind();
  }
}
