/*
 * Connects a CaruselAdapter.ViewHolder to its item view. The constructor looks up the
 * presentation_slide view, stores it as the holder's slide image and sends its clicks to
 * onItemClicked. unbind reverses both steps. A second unbind finds target already cleared and
 * throws, so each binding can be released only once.
 */
package mobi.renvelin.android.ui.screens.media.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class CaruselAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaruselAdapter.ViewHolder target;

  /**
   * Holds the clicked view so that unbind can remove the listener set on it.
   */
  private View view2131365736;

  public CaruselAdapter$ViewHolder_ViewBinding(final CaruselAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.presentation_slide, "field 'slide' and method 'onItemClicked'");
    target.slide = Utils.castView(view, R.id.presentation_slide, "field 'slide'", ImageView.class);
    view2131365736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CaruselAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slide = null;

    view2131365736.setOnClickListener(null);
    view2131365736 = null;
  }
}
