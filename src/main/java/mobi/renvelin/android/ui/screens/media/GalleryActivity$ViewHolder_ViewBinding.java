/*
 * Binds a gallery ViewHolder's fields to the views with matching ids inside a source view tree,
 * and routes clicks on the back view to the holder's onBack; unbind undoes all of it. The back
 * view is kept in its own field so that unbind can remove its listener.
 */
package mobi.renvelin.android.ui.screens.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class GalleryActivity$ViewHolder_ViewBinding implements Unbinder {
  private GalleryActivity.ViewHolder target;

  private View view2131362191;

  public GalleryActivity$ViewHolder_ViewBinding(final GalleryActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.navHeader, "field 'header'", ViewGroup.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.navFooter, "field 'footer'", ViewGroup.class);
    // One lookup of the back id feeds both the imageView field and the click listener, so the view
    // is found only once.
    view = Utils.findRequiredView(source, R.id.back, "field 'imageView' and method 'onBack'");
    target.imageView = Utils.castView(view, R.id.back, "field 'imageView'", ImageView.class);
    view2131362191 = view;
    // Butterknife's debouncing listener lets only the first of several rapid clicks reach doClick,
    // so a double tap does not run onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.progressLable = Utils.findRequiredViewAsType(source, R.id.progressLable, "field 'progressLable'", TextView.class);
    target.lable = Utils.findRequiredViewAsType(source, R.id.lable, "field 'lable'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.activity_tests_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GalleryActivity.ViewHolder target = this.target;
    // The first unbind call clears target, so any second call fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.footer = null;
    target.imageView = null;
    target.progressLable = null;
    target.lable = null;
    target.pager = null;

    // Removing the listener drops the anonymous class's hold on the old target holder.
    view2131362191.setOnClickListener(null);
    view2131362191 = null;
  }
}
