/*
 * Gives typed access to the fragment_mclinic_step1 layout: a RecyclerView, the binding of an
 * included LayoutAppBarCloseBinding layout, and a MclinicRegisterViewModel variable. This is the
 * same view model type FragmentMclinicStartBinding declares, so one model instance can be set on
 * both. Instances come only from the inflate and bind overloads, which resolve this layout id
 * through ViewDataBinding. Callers then pass the model in through setVm, which the concrete
 * binding implements.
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
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel;

public abstract class FragmentMclinicStep1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView docTypeRv;

  /**
   * A nested binding, not a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutAppBarCloseBinding title;

  /**
   * Null until the concrete binding stores a model here; getVm returns it as is.
   */
  @Bindable
  protected MclinicRegisterViewModel mVm;

  protected FragmentMclinicStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView docTypeRv, LayoutAppBarCloseBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docTypeRv = docTypeRv;
    this.title = title;
  }

  /**
   * getVm reads mVm, so it reflects this call only if the implementation stores the model in that
   * field.
   */
  public abstract void setVm(@Nullable MclinicRegisterViewModel vm);

  @Nullable
  public MclinicRegisterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMclinicStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMclinicStep1Binding>inflateInternal(inflater, R.layout.fragment_mclinic_step1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters until the caller attaches it.
    return ViewDataBinding.<FragmentMclinicStep1Binding>inflateInternal(inflater, R.layout.fragment_mclinic_step1, null, false, component);
  }

  public static FragmentMclinicStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMclinicStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mclinic_step1.
    return (FragmentMclinicStep1Binding)bind(component, view, R.layout.fragment_mclinic_step1);
  }
}
