/*
 * Declares the binding for the item_search_medicine layout. It exposes one image view and the
 * bound Medicine, and offers static factories that inflate the layout or bind a view already
 * inflated from it. All inflate and bind overloads pass the same layout id to ViewDataBinding.
 * setItem is abstract, so a subclass decides how the medicine reaches the views.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.Medicine;

public abstract class ItemSearchMedicineBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found. It is public so callers can
   * reach the image view directly.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView10;

  /**
   * Last value passed to setItem, and null until then.
   */
  @Bindable
  protected Medicine mItem;

  protected ItemSearchMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView10 = appCompatImageView10;
  }

  public abstract void setItem(@Nullable Medicine Item);

  @Nullable
  public Medicine getItem() {
    return mItem;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemSearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchMedicineBinding)inflateInternal(inflater, R.layout.item_search_medicine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no container layout parameters.
   */
  @NonNull
  public static ItemSearchMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSearchMedicineBinding)inflateInternal(inflater, R.layout.item_search_medicine, null, false, component);
  }

  /**
   * Expects a view that was inflated from item_search_medicine.
   */
  public static ItemSearchMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchMedicineBinding)bind(component, view, R.layout.item_search_medicine);
  }
}
