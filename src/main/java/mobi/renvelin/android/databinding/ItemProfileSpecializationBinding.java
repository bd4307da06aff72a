/*
 * Declares the binding for the item_profile_specialization layout. It holds the bound
 * specialization and a boxed greyed flag, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory passes the same layout id to
 * ViewDataBinding. The setters are abstract, so a subclass decides how new values reach the views.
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
import mobi.renvelin.android.model.entities.Specialization;

public abstract class ItemProfileSpecializationBinding extends ViewDataBinding {
  /**
   * Last value passed to setItem, and null until then. Subclasses read it when they rebind.
   */
  @Bindable
  protected Specialization mItem;

  /**
   * Boxed so it can be null, and callers of getIsGreyed must handle that case.
   */
  @Bindable
  protected Boolean mIsGreyed;

  protected ItemProfileSpecializationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Specialization Item);

  @Nullable
  public Specialization getItem() {
    return mItem;
  }

  public abstract void setIsGreyed(@Nullable Boolean IsGreyed);

  @Nullable
  public Boolean getIsGreyed() {
    return mIsGreyed;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemProfileSpecializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileSpecializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProfileSpecializationBinding)inflateInternal(inflater, R.layout.item_profile_specialization, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view comes back detached and without container layout
   * parameters.
   */
  @NonNull
  public static ItemProfileSpecializationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileSpecializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemProfileSpecializationBinding)inflateInternal(inflater, R.layout.item_profile_specialization, null, false, component);
  }

  /**
   * Expects a view that was inflated from item_profile_specialization.
   */
  public static ItemProfileSpecializationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileSpecializationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProfileSpecializationBinding)bind(component, view, R.layout.item_profile_specialization);
  }
}
