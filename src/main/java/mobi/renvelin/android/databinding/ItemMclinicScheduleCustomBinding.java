/*
 * Declares the typed view fields and item accessor for a custom schedule row, plus the static
 * entry points that create it. Each inflate and bind overload uses the default binding component
 * unless one is given and resolves through ViewDataBinding with
 * R.layout.item_mclinic_schedule_custom. The concrete subclass supplies setItem and the rebinding
 * logic.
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

/**
 * Binding for item_mclinic_schedule_custom.
 */
public abstract class ItemMclinicScheduleCustomBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from its mapped view slots; final, so they cannot be
   * replaced after binding.
   */
  @NonNull
  public final android.widget.LinearLayout dayWrapper;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner itemEndSpinner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner itemStartSpinner;

  @Bindable
  protected mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem mItem;

  protected ItemMclinicScheduleCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout dayWrapper,
      androidx.appcompat.widget.AppCompatSpinner itemEndSpinner,
      androidx.appcompat.widget.AppCompatSpinner itemStartSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayWrapper = dayWrapper;
    this.itemEndSpinner = itemEndSpinner;
    this.itemStartSpinner = itemStartSpinner;
  }

  /**
   * Implementations store the item and schedule a rebind; getItem only returns the stored value.
   */
  public abstract void setItem(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem item);

  @Nullable
  public mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMclinicScheduleCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMclinicScheduleCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, the view takes root's layout parameters but stays
    // detached.
    return ViewDataBinding.<ItemMclinicScheduleCustomBinding>inflateInternal(inflater, R.layout.item_mclinic_schedule_custom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMclinicScheduleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMclinicScheduleCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the row is created detached and the caller must add it to a view tree.
    return ViewDataBinding.<ItemMclinicScheduleCustomBinding>inflateInternal(inflater, R.layout.item_mclinic_schedule_custom, null, false, component);
  }

  public static ItemMclinicScheduleCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMclinicScheduleCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The default-component overload above delegates here, so both bind paths share this cast.
    return (ItemMclinicScheduleCustomBinding)bind(component, view, R.layout.item_mclinic_schedule_custom);
  }
}
