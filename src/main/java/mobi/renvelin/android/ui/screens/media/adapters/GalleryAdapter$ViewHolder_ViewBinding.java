/*
 * Connects a GalleryAdapter.ViewHolder to its item view. The constructor finds the
 * presentation_slide view, casts it to TouchImageView for the holder's slide field and routes its
 * clicks to onItemClicked. unbind clears the field and the listener. A second unbind throws
 * because target is already null.
 */
package mobi.renvelin.android.ui.screens.media.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.views.TouchImageView;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.ViewHolder target;

  /**
   * Holds the clicked view so that unbind can detach the listener it set.
   */
  private View view2131365736;

  public GalleryAdapter$ViewHolder_ViewBinding(final GalleryAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.presentation_slide, "field 'slide' and method 'onItemClicked'");
    target.slide = Utils.castView(view, R.id.presentation_slide, "field 'slide'", TouchImageView.class);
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
    GalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slide = null;

    view2131365736.setOnClickListener(null);
    view2131365736 = null;
  }
}
