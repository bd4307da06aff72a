/*
 * Binding type for the layout_app_bar_back_fix layout, exposing its title text view and an image
 * view, with no bindable variables. Callers obtain it from an inflate or bind factory. Each
 * factory ends in inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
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

public abstract class LayoutAppBarBackFixBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView backBtn;

  /**
   * With no variables, the two view references are the only state this class adds.
   */
  protected LayoutAppBarBackFixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarTitle, ImageView backBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.backBtn = backBtn;
  }

  @NonNull
  public static LayoutAppBarBackFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_app_bar_back_fix, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAppBarBackFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies only layout params and the caller adds the
    // view.
    return ViewDataBinding.<LayoutAppBarBackFixBinding>inflateInternal(inflater, R.layout.layout_app_bar_back_fix, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppBarBackFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_app_bar_back_fix, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAppBarBackFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the parent is null and the view is not attached.
    return ViewDataBinding.<LayoutAppBarBackFixBinding>inflateInternal(inflater, R.layout.layout_app_bar_back_fix, null, false, component);
  }

  public static LayoutAppBarBackFixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.<LayoutAppBarBackFixBinding>bind(view, component)
   */
  @Deprecated
  public static LayoutAppBarBackFixBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_app_bar_back_fix; the result is cast to this type.
    return (LayoutAppBarBackFixBinding)bind(component, view, R.layout.layout_app_bar_back_fix);
  }
}
