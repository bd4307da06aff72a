/*
 * Abstract binding for the conclusion image type row. It has no view handles of its own, only the
 * bindable ConsultationConclusionImageType item and static factories that inflate or bind
 * R.layout.item_mclinic_conclusion_image_type. Overloads without a component fall back to the
 * library's default component. The concrete subclass implements setItem and writes the item's
 * translated title.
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
import mobi.renvelin.android.model.entities.ConsultationConclusionImageType;

public abstract class ItemMclinicConclusionImageTypeBinding extends ViewDataBinding {
  /**
   * Last value given to setItem, returned by getItem; it is null until set.
   */
  @Bindable
  protected ConsultationConclusionImageType mItem;

  protected ItemMclinicConclusionImageTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view handles are passed up, because the subclass keeps its own references to the root and
    // title views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ConsultationConclusionImageType item);

  @Nullable
  public ConsultationConclusionImageType getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMclinicConclusionImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMclinicConclusionImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMclinicConclusionImageTypeBinding>inflateInternal(inflater, R.layout.item_mclinic_conclusion_image_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMclinicConclusionImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMclinicConclusionImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<ItemMclinicConclusionImageTypeBinding>inflateInternal(inflater, R.layout.item_mclinic_conclusion_image_type, null, false, component);
  }

  @NonNull
  public static ItemMclinicConclusionImageTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMclinicConclusionImageTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_mclinic_conclusion_image_type
    // layout.
    return (ItemMclinicConclusionImageTypeBinding)bind(component, view, R.layout.item_mclinic_conclusion_image_type);
  }
}
