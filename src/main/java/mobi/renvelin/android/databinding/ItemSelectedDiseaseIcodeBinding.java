/*
 * Declares the binding for the item_selected_disease_icode layout. It exposes two text views and a
 * delete image view, and holds the bound IcodItem and a boxed flag for showing the delete control.
 * Static factories inflate the layout or bind a view already inflated from it, and every overload
 * passes the same layout id to ViewDataBinding. Both setters are abstract, so a subclass turns the
 * item into text and the flag into button visibility.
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
import mobi.renvelin.android.model.entities.news.IcodItem;

public abstract class ItemSelectedDiseaseIcodeBinding extends ViewDataBinding {
  /**
   * The subclass writes the item's title into this view.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView5;

  /**
   * The subclass writes the item's code into this view.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView6;

  /**
   * This binding changes only the button's visibility, driven by mShowDelete.
   */
  @NonNull
  public final AppCompatImageView deleteButton;

  /**
   * Last value passed to setItem, and null until then.
   */
  @Bindable
  protected IcodItem mItem;

  /**
   * Boxed and nullable. A null value hides the delete button, because the subclass unboxes null as
   * false.
   */
  @Bindable
  protected Boolean mShowDelete;

  protected ItemSelectedDiseaseIcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6,
      AppCompatImageView deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView5 = appCompatTextView5;
    this.appCompatTextView6 = appCompatTextView6;
    this.deleteButton = deleteButton;
  }

  public abstract void setItem(@Nullable IcodItem Item);

  @Nullable
  public IcodItem getItem() {
    return mItem;
  }

  public abstract void setShowDelete(@Nullable Boolean ShowDelete);

  @Nullable
  public Boolean getShowDelete() {
    return mShowDelete;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it becomes the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static ItemSelectedDiseaseIcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectedDiseaseIcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSelectedDiseaseIcodeBinding)inflateInternal(inflater, R.layout.item_selected_disease_icode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view comes back detached.
   */
  @NonNull
  public static ItemSelectedDiseaseIcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectedDiseaseIcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSelectedDiseaseIcodeBinding)inflateInternal(inflater, R.layout.item_selected_disease_icode, null, false, component);
  }

  /**
   * Expects a view that was inflated from item_selected_disease_icode.
   */
  public static ItemSelectedDiseaseIcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedDiseaseIcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSelectedDiseaseIcodeBinding)bind(component, view, R.layout.item_selected_disease_icode);
  }
}
