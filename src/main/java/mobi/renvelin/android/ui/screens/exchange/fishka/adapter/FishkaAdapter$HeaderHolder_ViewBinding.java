/*
 * Connects a HeaderHolder's back, add and info buttons to its click methods through debounced
 * listeners, keeping each button view so unbind can remove its listener. No views are stored on
 * the holder itself, so unbind only drops the target and clears the three listeners; calling it
 * twice throws IllegalStateException.
 */
package mobi.renvelin.android.ui.screens.exchange.fishka.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class FishkaAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private FishkaAdapter.HeaderHolder target;

  private View view7f0a0192;

  private View view7f0a0713;

  private View view7f0a0716;

  public FishkaAdapter$HeaderHolder_ViewBinding(final FishkaAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    View view;
    // Only a method is bound here, so the view lives solely in this binding's field and never on
    // the holder.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
    view7f0a0192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fishka_add_btn, "method 'onAddFishkaClick'");
    view7f0a0713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFishkaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fishka_info_btn, "method 'onFishkaInfoClick'");
    view7f0a0716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFishkaInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of the target is taken, because there are no holder fields to clear once it is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0192.setOnClickListener(null);
    view7f0a0192 = null;
    view7f0a0713.setOnClickListener(null);
    view7f0a0713 = null;
    view7f0a0716.setOnClickListener(null);
    view7f0a0716 = null;
  }
}
