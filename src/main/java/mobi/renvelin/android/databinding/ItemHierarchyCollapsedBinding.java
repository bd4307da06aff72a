/*
 * Declares the typed view handles and the bindable item for the collapsed hierarchy row, plus
 * static factories that inflate or bind R.layout.item_hierarchy_collapsed. Each inflate and bind
 * overload ends in the library's inflateInternal or bind call, using the default component when
 * none is given. The concrete subclass supplies setItem and the code that writes the views.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data.BaseItem;
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem;

public abstract class ItemHierarchyCollapsedBinding extends ViewDataBinding {
  /**
   * View handles are final and are handed in by the subclass constructor, which takes them from
   * its mapped view array.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatTextView appCompatTextView31;

  @NonNull
  public final AppCompatTextView appCompatTextView51;

  /**
   * Holds the last value passed to setItem and is returned by getItem; it is null until set.
   */
  @Bindable
  protected BaseItem<BaseSelectableItem> mItem;

  protected ItemHierarchyCollapsedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView3,
      AppCompatTextView appCompatTextView31, AppCompatTextView appCompatTextView51) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatTextView31 = appCompatTextView31;
    this.appCompatTextView51 = appCompatTextView51;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and asks for a rebind.
   */
  public abstract void setItem(@Nullable BaseItem<BaseSelectableItem> item);

  @Nullable
  public BaseItem<BaseSelectableItem> getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHierarchyCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout params; with true the new view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHierarchyCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHierarchyCollapsedBinding>inflateInternal(inflater, R.layout.item_hierarchy_collapsed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHierarchyCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHierarchyCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root gets no container layout params and is not attached.
    return ViewDataBinding.<ItemHierarchyCollapsedBinding>inflateInternal(inflater, R.layout.item_hierarchy_collapsed, null, false, component);
  }

  @NonNull
  public static ItemHierarchyCollapsedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHierarchyCollapsedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_hierarchy_collapsed layout.
    return (ItemHierarchyCollapsedBinding)bind(component, view, R.layout.item_hierarchy_collapsed);
  }
}
