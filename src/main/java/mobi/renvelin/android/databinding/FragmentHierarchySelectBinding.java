/*
 * Declares the handle for the hierarchy selection layout. The search field, the list and the
 * included app bar binding are exposed as public final fields, next to a bindable vm that a
 * concrete subclass renders through setVm. Every static inflate and bind method ends in the base
 * class with R.layout.fragment_hierarchy_select. The short forms pass DataBindingUtil's default
 * component, and the overloads that take a component are deprecated.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base.HierarchySelectViewModel;

public abstract class FragmentHierarchySelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText appCompatEditText;

  @NonNull
  public final RecyclerView hierarchySelectRv;

  /**
   * Nested binding of the included app bar layout, not a plain view.
   */
  @NonNull
  public final LayoutAppBarBackFixBinding title;

  /**
   * Null until setVm is called; the subclass reads it when it binds.
   */
  @Bindable
  protected HierarchySelectViewModel mVm;

  /**
   * The views arrive already located and cast; _localFieldCount is the number of observable slots
   * the base class tracks for this binding.
   */
  protected FragmentHierarchySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText appCompatEditText, RecyclerView hierarchySelectRv,
      LayoutAppBarBackFixBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatEditText = appCompatEditText;
    this.hierarchySelectRv = hierarchySelectRv;
    this.title = title;
  }

  public abstract void setVm(@Nullable HierarchySelectViewModel vm);

  @Nullable
  public HierarchySelectViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHierarchySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHierarchySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHierarchySelectBinding>inflateInternal(inflater, R.layout.fragment_hierarchy_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHierarchySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHierarchySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHierarchySelectBinding>inflateInternal(inflater, R.layout.fragment_hierarchy_select, null, false, component);
  }

  @NonNull
  public static FragmentHierarchySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHierarchySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view tree already inflated from this layout; the cast assumes it came from
    // fragment_hierarchy_select.
    return (FragmentHierarchySelectBinding)bind(component, view, R.layout.fragment_hierarchy_select);
  }
}
