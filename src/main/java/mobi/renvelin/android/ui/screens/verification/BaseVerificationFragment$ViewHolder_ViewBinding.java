/*
 * Binds the verification screen's views from a source view into the ViewHolder's fields, and wires
 * the confirm and retry buttons to the holder's click methods through debouncing listeners. The
 * constructor runs the superclass binding first and then looks up each required view by id. unbind
 * may run once after binding: it clears the fields and listeners, then lets the superclass clear
 * its own.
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

public class BaseVerificationFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private BaseVerificationFragment.ViewHolder target;

  private View view7f0a16ce;

  private View view7f0a16d1;

  public BaseVerificationFragment$ViewHolder_ViewBinding(final BaseVerificationFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.titleNumberTv = Utils.findRequiredViewAsType(source, R.id.title_number, "field 'titleNumberTv'", TextView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.verification_error_msg, "field 'errorMsg'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.verificationMsg = Utils.findRequiredViewAsType(source, R.id.verification_msg, "field 'verificationMsg'", TextView.class);
    // The confirm button is looked up once as a plain View, so the same reference serves both the
    // typed field and the listener kept in view7f0a16ce.
    View view = Utils.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn' and method 'onVerificationClick'");
    target.verificationBtn = Utils.castView(view, R.id.verification_btn, "field 'verificationBtn'", ButtonWithLoader.class);
    view7f0a16ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerificationClick();
      }
    });
    // retryBtn is declared as a plain View, so this lookup needs no cast.
    view = Utils.findRequiredView(source, R.id.verification_retry_btn, "field 'retryBtn' and method 'onRetryClick'");
    target.retryBtn = view;
    view7f0a16d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseVerificationFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNumberTv = null;
    target.errorMsg = null;
    target.codeEt = null;
    target.verificationMsg = null;
    target.verificationBtn = null;
    target.retryBtn = null;

    // The stored view references let the listeners be detached even though the holder's fields
    // were nulled just above.
    view7f0a16ce.setOnClickListener(null);
    view7f0a16ce = null;
    view7f0a16d1.setOnClickListener(null);
    view7f0a16d1 = null;

    super.unbind();
  }
}
