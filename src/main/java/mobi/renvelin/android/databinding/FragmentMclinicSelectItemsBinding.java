/*
 * Holds typed references to the views of the fragment_mclinic_select_items layout: a filter text
 * field, a RecyclerView and the binding of an included app-bar layout. It also holds the
 * MclinicSelectItemsViewModel that the layout reads. Callers get an instance through the inflate
 * or bind overloads, which resolve this layout id through ViewDataBinding, and then call setVm.
 * FragmentMclinicSelectItemsBindingImpl implements setVm so that assigning a model marks the
 * binding dirty and schedules a rebind.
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
import mobi.renvelin.android.ui.screens.mclinic.list_select.MclinicSelectItemsViewModel;

public abstract class FragmentMclinicSelectItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText filterSpecializationsEditText;

  @NonNull
  public final RecyclerView specializationRv;

  /**
   * A nested binding, not a plain view. The Impl passes invalidation, pending-binding checks, the
   * lifecycle owner and executeBindings on to it.
   */
  @NonNull
  public final LayoutAppBarBackFixBinding title;

  @Bindable
  protected MclinicSelectItemsViewModel mVm;

  protected FragmentMclinicSelectItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText filterSpecializationsEditText,
      RecyclerView specializationRv, LayoutAppBarBackFixBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSpecializationsEditText = filterSpecializationsEditText;
    this.specializationRv = specializationRv;
    this.title = title;
  }

  /**
   * Until this is called mVm is null, and the Impl's executeBindings then treats loading as false:
   * content shown, progress bar hidden.
   */
  public abstract void setVm(@Nullable MclinicSelectItemsViewModel vm);

  @Nullable
  public MclinicSelectItemsViewModel getVm() {
    // Returns whatever setVm stored last, or null if setVm was never called.
    return mVm;
  }

  @NonNull
  public static FragmentMclinicSelectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicSelectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view.
    return ViewDataBinding.<FragmentMclinicSelectItemsBinding>inflateInternal(inflater, R.layout.fragment_mclinic_select_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicSelectItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicSelectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters until the caller attaches it.
    return ViewDataBinding.<FragmentMclinicSelectItemsBinding>inflateInternal(inflater, R.layout.fragment_mclinic_select_items, null, false, component);
  }

  public static FragmentMclinicSelectItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMclinicSelectItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mclinic_select_items.
    return (FragmentMclinicSelectItemsBinding)bind(component, view, R.layout.fragment_mclinic_select_items);
  }
}
