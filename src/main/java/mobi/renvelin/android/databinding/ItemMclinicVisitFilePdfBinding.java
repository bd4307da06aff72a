/*
 * Declares the item field and the inflate and bind entry points for a visit-file PDF row. Each
 * overload resolves R.layout.item_mclinic_visit_file_pdf through ViewDataBinding, using the
 * default binding component when none is given. The subclass implements setItem and the text
 * update.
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
 * Binding for item_mclinic_visit_file_pdf.
 */
public abstract class ItemMclinicVisitFilePdfBinding extends ViewDataBinding {
  /**
   * The VisitFile shown by the row; written by the subclass setter, read by getItem, and null
   * until set.
   */
  @Bindable
  protected mobi.renvelin.android.model.entities.visits.VisitFile mItem;

  /**
   * No view fields are passed because the layout exposes no views by id.
   */
  protected ItemMclinicVisitFilePdfBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable mobi.renvelin.android.model.entities.visits.VisitFile item);

  @Nullable
  public mobi.renvelin.android.model.entities.visits.VisitFile getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMclinicVisitFilePdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMclinicVisitFilePdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; attachToRoot decides whether the row is also
    // added to it.
    return ViewDataBinding.<ItemMclinicVisitFilePdfBinding>inflateInternal(inflater, R.layout.item_mclinic_visit_file_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMclinicVisitFilePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMclinicVisitFilePdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the row is created detached, so the caller must add it to a view tree.
    return ViewDataBinding.<ItemMclinicVisitFilePdfBinding>inflateInternal(inflater, R.layout.item_mclinic_visit_file_pdf, null, false, component);
  }

  public static ItemMclinicVisitFilePdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMclinicVisitFilePdfBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMclinicVisitFilePdfBinding)bind(component, view, R.layout.item_mclinic_visit_file_pdf);
  }
}
