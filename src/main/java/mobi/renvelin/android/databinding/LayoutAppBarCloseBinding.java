/*
 * Binding type for the layout_app_bar_close layout, holding the same two views as the back-fix app
 * bar binding, a title text view and an image view, and no bindable variables. Each inflate or
 * bind factory reaches inflateInternal or bind with this layout id, and overloads without a
 * component use DataBindingUtil's default one.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public abstract class LayoutAppBarCloseBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView backBtn;

  /**
   * The views are stored as given, with no variables or dirty state added.
   */
  protected LayoutAppBarCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarTitle, ImageView backBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.backBtn = backBtn;
  }

  @NonNull
  public static LayoutAppBarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_app_bar_close, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAppBarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only contributes layout params and the caller
    // attaches the view.
    return ViewDataBinding.<LayoutAppBarCloseBinding>inflateInternal(inflater, R.layout.layout_app_bar_close, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppBarCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_app_bar_close, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAppBarCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so layout params come from the layout alone.
    return ViewDataBinding.<LayoutAppBarCloseBinding>inflateInternal(inflater, R.layout.layout_app_bar_close, null, false, component);
  }

  public static LayoutAppBarCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.<LayoutAppBarCloseBinding>bind(view, component)
   */
  @Deprecated
  public static LayoutAppBarCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_app_bar_close and casts the result to this type.
    return (LayoutAppBarCloseBinding)bind(component, view, R.layout.layout_app_bar_close);
  }
}
