/*
 * Butterknife binder for the promo view holder; it binds the promo recycler and clears it on
 * unbind.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class PromoFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private PromoFragment.ViewHolder target;

  public PromoFragment$ViewHolder_ViewBinding(PromoFragment.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.promo_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromoFragment.ViewHolder target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    super.unbind();
  }
}
