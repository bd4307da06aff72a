/*
 * Binds LikiWikiWithdrawFragment's holder after the base fragment binding. It stores the withdraw
 * layout, the withdraw button typed as ButtonWithLoader, and the no-phone message. Debounced
 * clicks on the withdraw and link buttons go to onWithdrawClick and onLinkClick. unbind clears the
 * three fields and both listeners, then calls the base unbind; a second call throws.
 */
package mobi.renvelin.android.ui.screens.exchange.likiwiki;

import android.view.View;

import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class LikiWikiWithdrawFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private LikiWikiWithdrawFragment.ViewHolder target;

  private View view7f0a0a39;

  private View view7f0a0a38;

  public LikiWikiWithdrawFragment$ViewHolder_ViewBinding(final LikiWikiWithdrawFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.withdrawView = Utils.findRequiredView(source, R.id.layout_withdraw, "field 'withdrawView'");
    // Found as a plain View first so the same object can take the listener, then cast for the
    // typed field; a view of any other type fails the cast with this description.
    view = Utils.findRequiredView(source, R.id.liki_wiki_withdraw_btn, "field 'withdrawBtn' and method 'onWithdrawClick'");
    target.withdrawBtn = Utils.castView(view, R.id.liki_wiki_withdraw_btn, "field 'withdrawBtn'", ButtonWithLoader.class);
    view7f0a0a39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawClick();
      }
    });
    target.noPhoneView = Utils.findRequiredView(source, R.id.no_phone_msg, "field 'noPhoneView'");
    view = Utils.findRequiredView(source, R.id.liki_wiki_link_btn, "method 'onLinkClick'");
    view7f0a0a38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkClick();
      }
    });
  }

  @Override
  public void unbind() {
    LikiWikiWithdrawFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawView = null;
    target.withdrawBtn = null;
    target.noPhoneView = null;

    view7f0a0a39.setOnClickListener(null);
    view7f0a0a39 = null;
    view7f0a0a38.setOnClickListener(null);
    view7f0a0a38 = null;

    // Called last, after this subclass has released the fields and listeners it added.
    super.unbind();
  }
}
