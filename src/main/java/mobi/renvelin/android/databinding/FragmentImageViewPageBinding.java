/*
 * Handle for one page of the image viewer: a TouchImageView plus a bindable String item that a
 * subclass turns into the displayed image. setItem is abstract and left to the concrete binding,
 * while getItem only returns the stored value. Inflate and bind resolve to
 * R.layout.fragment_image_view_page through the base class, using DataBindingUtil's default
 * component unless a deprecated overload supplies one.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.views.TouchImageView;

public abstract class FragmentImageViewPageBinding extends ViewDataBinding {
  @NonNull
  public final TouchImageView imageView8;

  /**
   * Null until setItem is called; the subclass reads it when it binds.
   */
  @Bindable
  protected String mItem;

  protected FragmentImageViewPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TouchImageView imageView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView8 = imageView8;
  }

  /**
   * The concrete binding stores the value and decides when imageView8 is refreshed.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentImageViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the layout to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageViewPageBinding>inflateInternal(inflater, R.layout.fragment_image_view_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the page root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageViewPageBinding>inflateInternal(inflater, R.layout.fragment_image_view_page, null, false, component);
  }

  @NonNull
  public static FragmentImageViewPageBinding bind(@NonNull View view) {
    // For a view tree already inflated from fragment_image_view_page.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageViewPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImageViewPageBinding)bind(component, view, R.layout.fragment_image_view_page);
  }
}
