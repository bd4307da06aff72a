/*
 * Wires a FishkaHolder to the views of one card row: the constructor finds the loyalty text,
 * delete button, touch zone and swipe layout inside the given row view and stores them on the
 * holder. It also sends debounced clicks on the delete button to onDeleteClick and on the touch
 * zone to onFishkaClick. unbind reverses this once, clearing the holder's view fields and both
 * listeners; a second call throws.
 */
package mobi.renvelin.android.ui.screens.exchange.fishka.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.views.SwipeShowButtonFishkaView;

public class FishkaAdapter$FishkaHolder_ViewBinding implements Unbinder {
  private FishkaAdapter.FishkaHolder target;

  /**
   * Kept so unbind can still detach the delete button's listener after the holder's own field has
   * been cleared.
   */
  private View view7f0a055b;

  private View view7f0a1302;

  public FishkaAdapter$FishkaHolder_ViewBinding(final FishkaAdapter.FishkaHolder target,
      View source) {
    this.target = target;

    View view;
    target.loyaltyTv = Utils.findRequiredViewAsType(source, R.id.fishka_loyalty, "field 'loyaltyTv'", TextView.class);
    // The description string is only used in the error raised when the row layout lacks this view.
    view = Utils.findRequiredView(source, R.id.delete, "field 'deleteBtn' and method 'onDeleteClick'");
    target.deleteBtn = view;
    view7f0a055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.touch_zone, "field 'touchZoneView' and method 'onFishkaClick'");
    target.touchZoneView = view;
    view7f0a1302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFishkaClick();
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeShowButtonFishkaView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first, which makes any repeat call fail on the
    // already-cleared check.
    FishkaAdapter.FishkaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loyaltyTv = null;
    target.deleteBtn = null;
    target.touchZoneView = null;
    target.swipeLayout = null;

    view7f0a055b.setOnClickListener(null);
    view7f0a055b = null;
    view7f0a1302.setOnClickListener(null);
    view7f0a1302 = null;
  }
}
