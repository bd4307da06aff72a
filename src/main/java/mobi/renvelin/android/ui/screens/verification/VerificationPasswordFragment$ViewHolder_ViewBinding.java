/*
 * Binds the password verification screen. It looks up the password field, title and confirm button
 * in the source view, and wires the confirm button through a debouncing listener to the holder's
 * onVerificationClick. unbind is allowed once: it nulls the holder's fields, removes the listener
 * through the stored view reference, and then lets the superclass binding clean up.
 */
package mobi.renvelin.android.ui.screens.verification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class VerificationPasswordFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private VerificationPasswordFragment.ViewHolder target;

  private View view7f0a16ce;

  public VerificationPasswordFragment$ViewHolder_ViewBinding(
      final VerificationPasswordFragment.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    target.titleNumberTv = Utils.findRequiredViewAsType(source, R.id.title_number, "field 'titleNumberTv'", TextView.class);
    // The button is found once as a View, so one reference serves both the typed field and the
    // listener kept for unbind.
    View view = Utils.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn' and method 'onVerificationClick'");
    target.verificationBtn = Utils.castView(view, R.id.verification_btn, "field 'verificationBtn'", ButtonWithLoader.class);
    view7f0a16ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerificationClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationPasswordFragment.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pass = null;
    target.titleNumberTv = null;
    target.verificationBtn = null;

    view7f0a16ce.setOnClickListener(null);
    view7f0a16ce = null;

    super.unbind();
  }
}
