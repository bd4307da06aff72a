/*
 * Connects the welcome screen's login and signup views to the holder's onLogin and onSignup
 * handlers, on top of whatever the parent binding sets up through super. The constructor finds
 * both views in the source view, keeps them in fields and attaches debouncing click listeners.
 * unbind must run once afterwards to detach those listeners and drop the references; a second call
 * throws.
 */
package mobi.renvelin.android.ui.screens.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class WelcomeFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private WelcomeFragment.ViewHolder target;

  /**
   * Kept only so unbind can detach this view's listener, since the holder has no field for the
   * button.
   */
  private View loginBtn;

  private View signupBtn;

  public WelcomeFragment$ViewHolder_ViewBinding(final WelcomeFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onLogin'");
    loginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_btn, "method 'onSignup'");
    signupBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignup();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a binding that is already released, so a repeated unbind fails at once
    // instead of dereferencing the nulled view fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    loginBtn.setOnClickListener(null);
    loginBtn = null;
    signupBtn.setOnClickListener(null);
    signupBtn = null;

    super.unbind();
  }
}
