/*
 * Connects clicks on dialog_main_layout and back_btn to
 * MainBaseDialogFragment.ViewHolder.onClickOutside. The constructor looks up each view and sets a
 * debouncing listener only when the view exists in the layout. unbind then removes those listeners
 * and drops the references, and it may be called only once.
 */
package mobi.renvelin.android.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import mobi.renvelin.android.R;

public class MainBaseDialogFragment$ViewHolder_ViewBinding implements Unbinder {
  private MainBaseDialogFragment.ViewHolder target;

  private View view7f0a057b;

  private View view7f0a0192;

  @UiThread
  public MainBaseDialogFragment$ViewHolder_ViewBinding(final MainBaseDialogFragment.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Either view may be absent from a given dialog layout, so each lookup is checked for null and
    // the matching field stays null.
    view = source.findViewById(R.id.dialog_main_layout);
    if (view != null) {
      view7f0a057b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickOutside();
        }
      });
    }
    view = source.findViewById(R.id.back_btn);
    if (view != null) {
      view7f0a0192 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickOutside();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBaseDialogFragment.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (view7f0a057b != null) {
      view7f0a057b.setOnClickListener(null);
      view7f0a057b = null;
    }
    if (view7f0a0192 != null) {
      view7f0a0192.setOnClickListener(null);
      view7f0a0192 = null;
    }
  }
}
