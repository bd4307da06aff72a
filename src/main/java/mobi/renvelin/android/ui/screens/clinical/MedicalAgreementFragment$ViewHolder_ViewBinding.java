/*
 * Binds the agreement screen's view holder to its layout. The constructor first lets the parent
 * binding run. It then looks up four required views into the holder's fields and attaches click
 * listeners that forward the cancel and confirm buttons to onCancel and onConfirm. unbind undoes
 * this in reverse: it clears the fields, detaches both listeners and lets the parent unbind last.
 */
package mobi.renvelin.android.ui.screens.clinical;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class MedicalAgreementFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  /**
   * Cleared by unbind, so a null value here marks the bindings as already released.
   */
  private MedicalAgreementFragment.ViewHolder target;

  /**
   * Both buttons are kept only so unbind can remove their listeners later.
   */
  private View view7f0a00d3;

  private View view7f0a00d4;

  public MedicalAgreementFragment$ViewHolder_ViewBinding(
      final MedicalAgreementFragment.ViewHolder target, View source) {
    // The parent binding goes first, so the inherited holder fields are bound before this screen's
    // own fields.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // expected type, and the message names the field.
    target.termsWebView = Utils.findRequiredViewAsType(source, R.id.terms_of_agreement_web, "field 'termsWebView'", WebView.class);
    target.termsTitleTv = Utils.findRequiredViewAsType(source, R.id.terms_of_agreement_tv, "field 'termsTitleTv'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.agreement_cancel_btn, "method 'onCancel'");
    view7f0a00d3 = view;
    // A debouncing listener ignores a repeated tap that arrives before the previous one has been
    // handled, so onCancel does not run twice from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_confirm_btn, "method 'onConfirm'");
    view7f0a00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalAgreementFragment.ViewHolder target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsWebView = null;
    target.termsTitleTv = null;
    target.loader = null;
    target.scroll = null;

    // Removing the listener drops the button's reference to the anonymous handler, which in turn
    // holds the holder.
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;

    super.unbind();
  }
}
