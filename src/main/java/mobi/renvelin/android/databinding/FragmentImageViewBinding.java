/*
 * Holds the image viewer layout's close icon and its ViewPager2 after inflation or binding. It
 * declares no variables, so nothing in it is data bound and callers drive both views directly. The
 * static methods resolve to R.layout.fragment_image_view through the base class, using
 * DataBindingUtil's default component unless the deprecated overloads supply one.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import mobi.renvelin.android.R;

public abstract class FragmentImageViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ViewPager2 imageRecyclerView;

  /**
   * _localFieldCount is the number of observed slots the base class keeps; the views arrive
   * already cast.
   */
  protected FragmentImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, ViewPager2 imageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.imageRecyclerView = imageRecyclerView;
  }

  @NonNull
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the layout to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageViewBinding>inflateInternal(inflater, R.layout.fragment_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageViewBinding>inflateInternal(inflater, R.layout.fragment_image_view, null, false, component);
  }

  @NonNull
  public static FragmentImageViewBinding bind(@NonNull View view) {
    // For a view tree already inflated from fragment_image_view; the cast assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageViewBinding)bind(component, view, R.layout.fragment_image_view);
  }
}
