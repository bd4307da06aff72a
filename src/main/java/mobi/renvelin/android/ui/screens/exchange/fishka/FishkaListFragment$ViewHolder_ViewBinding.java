/*
 * Connects the card list screen's view holder to its layout. The constructor stores the recycler
 * and refresh layout in the holder and gives two buttons debouncing listeners. One calls
 * onLickClick and the other onConnectClick. unbind may run only once: it nulls the two fields,
 * detaches both listeners, drops the kept button references and ends with the parent binding's
 * unbind.
 */
package mobi.renvelin.android.ui.screens.exchange.fishka;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class FishkaListFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  /**
   * Holder being filled. Set to null by unbind, which makes a repeated unbind detectable.
   */
  private FishkaListFragment.ViewHolder target;

  /**
   * View7f0a12de holds the toLinck button and view7f0a04f1 the connect button, so unbind can
   * detach their listeners.
   */
  private View view7f0a12de;

  private View view7f0a04f1;

  public FishkaListFragment$ViewHolder_ViewBinding(final FishkaListFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.fishka_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fishka_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.toLinck, "method 'onLickClick'");
    view7f0a12de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLickClick();
      }
    });
    // The local view variable is reused for the second button after its first value has been
    // stored in a field.
    view = Utils.findRequiredView(source, R.id.connect_fishka_btn, "method 'onConnectClick'");
    view7f0a04f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClick();
      }
    });
  }

  @Override
  public void unbind() {
    FishkaListFragment.ViewHolder target = this.target;
    // Calling unbind twice fails here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;

    // Each listener is cleared before its reference is dropped, so the captured holder is no
    // longer reachable from the buttons.
    view7f0a12de.setOnClickListener(null);
    view7f0a12de = null;
    view7f0a04f1.setOnClickListener(null);
    view7f0a04f1 = null;

    super.unbind();
  }
}
