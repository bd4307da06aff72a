/*
 * Declares the binding for the item_selected_disease layout. It exposes one text view and the
 * bound Disease, and offers static factories that inflate the layout or bind a view already
 * inflated from it. All inflate and bind overloads pass the same layout id to ViewDataBinding.
 * setItem is abstract, so a subclass decides how the disease reaches the view.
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
import mobi.renvelin.android.model.entities.Disease;

public abstract class ItemSelectedDiseaseBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. The subclass writes the disease title into this view.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView5;

  /**
   * Last value passed to setItem, and null until then.
   */
  @Bindable
  protected Disease mItem;

  protected ItemSelectedDiseaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView5 = appCompatTextView5;
  }

  public abstract void setItem(@Nullable Disease Item);

  @Nullable
  public Disease getItem() {
    return mItem;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemSelectedDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectedDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSelectedDiseaseBinding)inflateInternal(inflater, R.layout.item_selected_disease, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view comes back detached.
   */
  @NonNull
  public static ItemSelectedDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectedDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSelectedDiseaseBinding)inflateInternal(inflater, R.layout.item_selected_disease, null, false, component);
  }

  /**
   * Expects a view that was inflated from item_selected_disease.
   */
  public static ItemSelectedDiseaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedDiseaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectedDiseaseBinding)bind(component, view, R.layout.item_selected_disease);
  }
}
