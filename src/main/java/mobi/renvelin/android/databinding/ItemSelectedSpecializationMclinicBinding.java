/*
 * Binding type for the item_selected_specialization_mclinic layout. A caller obtains it from an
 * inflate or bind factory, passes a Specialization to setItem and reads it back with getItem. It
 * exposes no views, so the text view that shows the name is reachable only inside the implementing
 * class. Every factory ends in inflateInternal or bind with this layout id, and the overloads
 * without a component pass DataBindingUtil's default one.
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

public abstract class ItemSelectedSpecializationMclinicBinding extends ViewDataBinding {
  @Bindable
  protected Specialization mItem;

  /**
   * Takes no view arguments because no view of this layout is exposed as a field.
   */
  protected ItemSelectedSpecializationMclinicBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the item, sets its dirty bit and schedules a rebind; a null item
   * leaves the name empty.
   */
  public abstract void setItem(@Nullable Specialization Item);

  @Nullable
  public Specialization getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelectedSpecializationMclinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_selected_specialization_mclinic, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectedSpecializationMclinicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout params and the caller adds the
    // returned view.
    return ViewDataBinding.<ItemSelectedSpecializationMclinicBinding>inflateInternal(inflater, R.layout.item_selected_specialization_mclinic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedSpecializationMclinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_selected_specialization_mclinic, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectedSpecializationMclinicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: there is no parent and no attach, so layout params come from the layout
    // alone.
    return ViewDataBinding.<ItemSelectedSpecializationMclinicBinding>inflateInternal(inflater, R.layout.item_selected_specialization_mclinic, null, false, component);
  }

  public static ItemSelectedSpecializationMclinicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.<ItemSelectedSpecializationMclinicBinding>bind(view, component)
   */
  @Deprecated
  public static ItemSelectedSpecializationMclinicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the result is cast to this type.
    return (ItemSelectedSpecializationMclinicBinding)bind(component, view, R.layout.item_selected_specialization_mclinic);
  }
}
