/*
 * Connects the withdraw screen's view holder to its layout. Four views go into holder fields, and
 * two buttons get debouncing listeners that call withdrawClick and linkClick. The withdraw button
 * is looked up once and used both as the withdrawBtn field, cast to ButtonWithLoader, and as a
 * click source. unbind may run only once: it nulls the fields, detaches both listeners and then
 * hands over to the parent binding.
 */
package mobi.renvelin.android.ui.screens.exchange.fishka;

import android.view.View;
import android.widget.TextView;

import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class FishkaWithdrawFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  /**
   * Holder being filled; unbind sets it to null to detect a second call.
   */
  private FishkaWithdrawFragment.ViewHolder target;

  /**
   * View7f0a071f holds the withdraw button and view7f0a0718 the link button, so their listeners
   * can be removed later.
   */
  private View view7f0a071f;

  private View view7f0a0718;

  public FishkaWithdrawFragment$ViewHolder_ViewBinding(final FishkaWithdrawFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_card_number, "field 'titleTv'", TextView.class);
    target.withdrawView = Utils.findRequiredView(source, R.id.layout_withdraw, "field 'withdrawView'");
    View view = Utils.findRequiredView(source, R.id.fishka_withdraw_btn, "field 'withdrawBtn' and method 'withdrawClick'");
    // Fails when the view with this id is not a ButtonWithLoader.
    target.withdrawBtn = Utils.castView(view, R.id.fishka_withdraw_btn, "field 'withdrawBtn'", ButtonWithLoader.class);
    view7f0a071f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawClick();
      }
    });
    target.noPhoneView = Utils.findRequiredView(source, R.id.no_phone_msg, "field 'noPhoneView'");
    view = Utils.findRequiredView(source, R.id.fishka_link_btn, "method 'linkClick'");
    view7f0a0718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkClick();
      }
    });
  }

  @Override
  public void unbind() {
    FishkaWithdrawFragment.ViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.withdrawView = null;
    target.withdrawBtn = null;
    target.noPhoneView = null;

    // Listeners are detached before the references are dropped, so neither button still holds the
    // captured holder.
    view7f0a071f.setOnClickListener(null);
    view7f0a071f = null;
    view7f0a0718.setOnClickListener(null);
    view7f0a0718 = null;

    super.unbind();
  }
}
