/*
 * Binding type for the item_selected_procedure layout. A caller gets an instance from one of the
 * inflate or bind factories, passes a Procedure to setItem, and can read it back with getItem.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with this same layout id. The
 * overloads without a component pass DataBindingUtil's default component, so the overloads differ
 * only in parent, attach flag and component.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.Procedure;

public abstract class ItemSelectedProcedureBinding extends ViewDataBinding {
  /**
   * Last Procedure given to setItem, null until one is set; getItem returns it as stored.
   */
  @Bindable
  protected Procedure mItem;

  /**
   * Text view that receives the procedure title on each rebind; assigned once in the constructor.
   */
  public final AppCompatTextView appCompatTextView5;

  protected ItemSelectedProcedureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView5 = appCompatTextView5;
  }

  /**
   * The implementation stores the item, sets its dirty bit and schedules a rebind; null is
   * accepted and leaves the text empty.
   */
  public abstract void setItem(@Nullable Procedure Item);

  @Nullable
  public Procedure getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelectedProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_selected_procedure, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectedProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemSelectedProcedureBinding>inflateInternal(inflater, R.layout.item_selected_procedure, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedProcedureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_selected_procedure, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectedProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view whose layout params come from
    // the layout alone.
    return ViewDataBinding.<ItemSelectedProcedureBinding>inflateInternal(inflater, R.layout.item_selected_procedure, null, false, component);
  }

  public static ItemSelectedProcedureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.<ItemSelectedProcedureBinding>bind(view, component)
   */
  @Deprecated
  public static ItemSelectedProcedureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from item_selected_procedure instead of inflating a new one.
    return (ItemSelectedProcedureBinding)bind(component, view, R.layout.item_selected_procedure);
  }
}
