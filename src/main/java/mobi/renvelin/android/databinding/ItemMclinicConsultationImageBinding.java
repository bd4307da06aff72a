/*
 * Declares the data-bound image tile, with a nullable UploadImage and a nullable Boolean
 * remove-visibility flag whose abstract setters the subclass implements. Each inflate overload and
 * bind resolves to the layout item_mclinic_consultation_image. The overloads without a component
 * pass the default component from DataBindingUtil.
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
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage;

public abstract class ItemMclinicConsultationImageBinding extends ViewDataBinding {
  /**
   * Read by the subclass when it rebinds; getItem returns the last value stored here, which may be
   * null.
   */
  @Bindable
  protected UploadImage mItem;

  @Bindable
  protected Boolean mRemoveVisible;

  protected ItemMclinicConsultationImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value and requests a rebind; the getters never touch a view.
   */
  public abstract void setItem(@Nullable UploadImage item);

  @Nullable
  public UploadImage getItem() {
    return mItem;
  }

  public abstract void setRemoveVisible(@Nullable Boolean removeVisible);

  @Nullable
  public Boolean getRemoveVisible() {
    return mRemoveVisible;
  }

  @NonNull
  public static ItemMclinicConsultationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMclinicConsultationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaches it to root only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ItemMclinicConsultationImageBinding>inflateInternal(inflater, R.layout.item_mclinic_consultation_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMclinicConsultationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMclinicConsultationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached and its root layout params are not
    // applied by a parent.
    return ViewDataBinding.<ItemMclinicConsultationImageBinding>inflateInternal(inflater, R.layout.item_mclinic_consultation_image, null, false, component);
  }

  @NonNull
  public static ItemMclinicConsultationImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMclinicConsultationImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated elsewhere; the cast assumes that view came from
    // item_mclinic_consultation_image.
    return (ItemMclinicConsultationImageBinding)bind(component, view, R.layout.item_mclinic_consultation_image);
  }
}
