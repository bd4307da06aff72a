/*
 * Connects a NewsAdapter.NewsViewHolder to the views of its item layout. The constructor finds
 * each required child view in source, stores it in the holder's fields, and adds a debounced click
 * listener on wrap that calls onWrapCLick. unbind reverses this by nulling the holder's fields and
 * detaching that listener.
 */
package mobi.renvelin.android.ui.screens.news.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class NewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsViewHolder target;

  /**
   * Keeps the wrap view so unbind can still remove its click listener after target.wrap has been
   * set to null.
   */
  private View view2131367798;

  public NewsAdapter$NewsViewHolder_ViewBinding(final NewsAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing wrap view is
    // reported against both bindings.
    view = Utils.findRequiredView(source, R.id.wrap, "field 'wrap' and method 'onWrapCLick'");
    target.wrap = Utils.castView(view, R.id.wrap, "field 'wrap'", ViewGroup.class);
    view2131367798 = view;
    // The debouncing listener stops rapid repeated taps from each reaching onWrapCLick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrapCLick();
      }
    });
    target.imgInclude = Utils.findRequiredViewAsType(source, R.id.imgInclude, "field 'imgInclude'", ViewGroup.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.typeEvent = Utils.findRequiredViewAsType(source, R.id.typeEvent, "field 'typeEvent'", TextView.class);
    target.typeEventWrap = Utils.findRequiredViewAsType(source, R.id.typeEventWrap, "field 'typeEventWrap'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the null check above and
    // throws instead of unbinding twice.
    this.target = null;

    target.wrap = null;
    target.imgInclude = null;
    target.imageLogo = null;
    target.title = null;
    target.date = null;
    target.typeEvent = null;
    target.typeEventWrap = null;

    // Uses the saved view because target.wrap was already nulled a few lines up.
    view2131367798.setOnClickListener(null);
    view2131367798 = null;
  }
}
