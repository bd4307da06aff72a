/*
 * Connects the card detail screen's view holder to its layout. The constructor looks up four
 * required views by id and stores them in the holder's fields, then wires the withdraw button to
 * the holder's withdrawClick. unbind reverses this once: it clears the fields, detaches the
 * listener and then lets the parent binding release its own views.
 */
package mobi.renvelin.android.ui.screens.exchange.fishka;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class FishkaDetailFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FishkaDetailFragment.ViewHolder target;

  /**
   * Keeps the withdraw button only so unbind can remove its listener, since the holder has no
   * field for it.
   */
  private View view7f0a071f;

  public FishkaDetailFragment$ViewHolder_ViewBinding(final FishkaDetailFragment.ViewHolder target,
      View source) {
    // The parent binding gets the same holder and root view before this class fills its own
    // fields.
    super(target, source);

    this.target = target;

    target.fishkaId = Utils.findRequiredViewAsType(source, R.id.fishkaId, "field 'fishkaId'", TextView.class);
    target.cointValue = Utils.findRequiredViewAsType(source, R.id.cointValue, "field 'cointValue'", TextView.class);
    target.imageBarcode = Utils.findRequiredViewAsType(source, R.id.imageBarcode, "field 'imageBarcode'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.fishka_withdraw_btn, "method 'withdrawClick'");
    view7f0a071f = view;
    // A debouncing listener drops rapid repeated taps, so a double tap does not open the withdraw
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawClick();
      }
    });
  }

  @Override
  public void unbind() {
    FishkaDetailFragment.ViewHolder target = this.target;
    // A second unbind on the same binding throws here instead of failing on already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fishkaId = null;
    target.cointValue = null;
    target.imageBarcode = null;
    target.progress = null;

    // Removing the listener releases the anonymous class, which captures target, before the button
    // reference is dropped.
    view7f0a071f.setOnClickListener(null);
    view7f0a071f = null;

    super.unbind();
  }
}
