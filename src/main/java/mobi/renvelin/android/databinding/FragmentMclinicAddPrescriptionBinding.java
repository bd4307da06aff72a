/*
 * Declares the bound views and the view-model slot for the add-prescription layout, along with
 * static factories that inflate or bind that layout. Each factory ends in a library call that
 * builds the concrete binding for the layout resource and casts it to this type. setVm is left to
 * the subclass, which also schedules the rebind.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.ui.screens.mclinic.consultation.AddPrescriptionViewModel;
import mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage;

public abstract class FragmentMclinicAddPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText endTextView;

  @NonNull
  public final ButtonWithLoaderAndImage saveDrug;

  @NonNull
  public final AppCompatTextView searchAutoCompleteView;

  @NonNull
  public final AppCompatTextView startTextView;

  /**
   * Binding of the included app bar layout rather than a view, so its own bound views are reached
   * through it.
   */
  @NonNull
  public final LayoutAppBarBackFixBinding title;

  /**
   * Written only by the subclass's setVm; read back through getVm.
   */
  @Bindable
  protected AddPrescriptionViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments are
   * views it has already located.
   */
  protected FragmentMclinicAddPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText endTextView, ButtonWithLoaderAndImage saveDrug,
      AppCompatTextView searchAutoCompleteView, AppCompatTextView startTextView,
      LayoutAppBarBackFixBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTextView = endTextView;
    this.saveDrug = saveDrug;
    this.searchAutoCompleteView = searchAutoCompleteView;
    this.startTextView = startTextView;
    this.title = title;
  }

  /**
   * This Method returns an instance of FragmentMclinicAddPrescriptionBinding
   */
  @NonNull 
  public static FragmentMclinicAddPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated tree is added to
    // root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of FragmentMclinicAddPrescriptionBinding
   */
  @NonNull 
  @Deprecated
  public static FragmentMclinicAddPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the prescription layout and returns the binding that the library
    // creates for that layout id.
    return (FragmentMclinicAddPrescriptionBinding)ViewDataBinding.inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_mclinic_add_prescription, root, attachToRoot, component);
  }

  /**
   * This Method returns an instance of FragmentMclinicAddPrescriptionBinding
   */
  @NonNull 
  public static FragmentMclinicAddPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of FragmentMclinicAddPrescriptionBinding
   */
  @NonNull 
  @Deprecated
  public static FragmentMclinicAddPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply layout parameters from a parent to the
    // root.
    return (FragmentMclinicAddPrescriptionBinding)ViewDataBinding.inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_mclinic_add_prescription, null, false, component);
  }

  /**
   * This Method returns an instance of FragmentMclinicAddPrescriptionBinding
   */
  @NonNull 
  public static FragmentMclinicAddPrescriptionBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of FragmentMclinicAddPrescriptionBinding
   */
  @NonNull 
  @Deprecated
  public static FragmentMclinicAddPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library create the binding class that matches this layout.
    return (FragmentMclinicAddPrescriptionBinding)bind(component, view, mobi.renvelin.android.R.layout.fragment_mclinic_add_prescription);
  }

  /**
   * This Method is the getter for the variable vm
   */
  @Nullable 
  public AddPrescriptionViewModel getVm() {
    // Returns what setVm last stored; null before the first call.
    return mVm;
  }

  /**
   * This Method is the setter for the variable vm
   */
  public abstract void setVm(@Nullable AddPrescriptionViewModel vm);
}
