/*
 * Connects the agreement screen's view holder to its layout. The constructor finds the web view,
 * title, loader, scroll container and button box by id, and attaches debounced click listeners
 * that call onCancel and onConfirm on the holder. The two button views are kept in fields so that
 * unbind can detach their listeners. unbind also nulls every bound holder field and then lets the
 * base binding release its views.
 */
package mobi.renvelin.android.ui.screens.auth;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class TermsAgreementFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private TermsAgreementFragment.ViewHolder target;

  private View cancelBtnView;

  private View confirmBtnView;

  public TermsAgreementFragment$ViewHolder_ViewBinding(final TermsAgreementFragment.ViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.termsWebView = Utils.findRequiredViewAsType(source, R.id.terms_of_agreement_web, "field 'termsWebView'", WebView.class);
    target.termsTitleTv = Utils.findRequiredViewAsType(source, R.id.terms_of_agreement_tv, "field 'termsTitleTv'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.buttonBox = Utils.findRequiredView(source, R.id.button_box, "field 'buttonBox'");
    view = Utils.findRequiredView(source, R.id.agreement_cancel_btn, "method 'onCancel'");
    cancelBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not start
    // saveTermsResult twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_confirm_btn, "method 'onConfirm'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    TermsAgreementFragment.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsWebView = null;
    target.termsTitleTv = null;
    target.loader = null;
    target.scroll = null;
    target.buttonBox = null;

    // Listeners are removed so that the button views no longer reference the holder after
    // unbinding.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    super.unbind();
  }
}
