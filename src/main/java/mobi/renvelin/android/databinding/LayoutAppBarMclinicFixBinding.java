/*
 * Binds the layout_app_bar_mclinic_fix app bar layout and exposes its title text, avatar image,
 * end icon and end-icon progress bar as typed fields. Callers get an instance in one of two ways:
 * an inflate overload builds the view tree from that layout, or bind wraps a view that was already
 * inflated from it. Overloads that take no component pass along the default binding component, and
 * the others take one explicitly. No bindable variables are declared, so this binding only gives
 * typed access to views.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public abstract class LayoutAppBarMclinicFixBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final ProgressBar endIconProgress;

  /**
   * Receives views that the concrete subclass has already located, and passes _localFieldCount on
   * to the base class unchanged.
   */
  protected LayoutAppBarMclinicFixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarTitle, AppCompatImageView avatar, AppCompatImageView endIcon,
      ProgressBar endIconProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.avatar = avatar;
    this.endIcon = endIcon;
    this.endIconProgress = endIconProgress;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static LayoutAppBarMclinicFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppBarMclinicFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppBarMclinicFixBinding>inflateInternal(inflater, R.layout.layout_app_bar_mclinic_fix, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppBarMclinicFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * in a container itself.
   */
  @NonNull
  @Deprecated
  public static LayoutAppBarMclinicFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAppBarMclinicFixBinding>inflateInternal(inflater, R.layout.layout_app_bar_mclinic_fix, null, false, component);
  }

  public static LayoutAppBarMclinicFixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from layout_app_bar_mclinic_fix.
   */
  @Deprecated
  public static LayoutAppBarMclinicFixBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAppBarMclinicFixBinding)bind(component, view, R.layout.layout_app_bar_mclinic_fix);
  }
}
