/*
 * Connects a click on back_btn to MainBaseFilePickerFragment.ViewHolder.onBackClick when the
 * layout has that view. unbind removes the listener and throws if it was already called.
 */
package mobi.renvelin.android.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import mobi.renvelin.android.R;

public class MainBaseFilePickerFragment$ViewHolder_ViewBinding implements Unbinder {
  private MainBaseFilePickerFragment.ViewHolder target;

  private View view7f0a0192;

  @UiThread
  public MainBaseFilePickerFragment$ViewHolder_ViewBinding(
      final MainBaseFilePickerFragment.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The field stays null when the layout has no back_btn, and unbind then skips it.
    view = source.findViewById(R.id.back_btn);
    if (view != null) {
      view7f0a0192 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBaseFilePickerFragment.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (view7f0a0192 != null) {
      view7f0a0192.setOnClickListener(null);
      view7f0a0192 = null;
    }
  }
}
