/*
 * Binds the item_education_summary row layout to one EducationalInstitution held in mItem, and
 * exposes the row's text view, clickable view and inner image list as final fields. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id,
 * and returns the ItemEducationSummaryBindingImpl instance that the data binding library creates
 * for the layout. Callers hand over the institution through setItem, which the subclass implements
 * to schedule a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.EducationalInstitution;

public abstract class ItemEducationSummaryBinding extends ViewDataBinding {
  /**
   * Holds the institution's description; ItemEducationSummaryBindingImpl rewrites it on each
   * rebind, and writes null when mItem is null.
   */
  @NonNull
  public final AppCompatTextView appCompatTextView6;

  @NonNull
  public final View clickable;

  /**
   * No binding expression writes to this list, so the holder of the binding must set its adapter
   * and data.
   */
  @NonNull
  public final RecyclerView eduInnerImageRv;

  /**
   * Written only by the subclass's setItem; reading it through getItem neither marks anything
   * dirty nor rebinds.
   */
  @Bindable
  protected EducationalInstitution mItem;

  protected ItemEducationSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView6, View clickable, RecyclerView eduInnerImageRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView6 = appCompatTextView6;
    this.clickable = clickable;
    this.eduInnerImageRv = eduInnerImageRv;
  }

  public abstract void setItem(@Nullable EducationalInstitution item);

  @Nullable
  public EducationalInstitution getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEducationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEducationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated row is not
    // added to it.
    return ViewDataBinding.<ItemEducationSummaryBinding>inflateInternal(inflater, R.layout.item_education_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEducationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEducationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no parent layout params and is attached nowhere.
    return ViewDataBinding.<ItemEducationSummaryBinding>inflateInternal(inflater, R.layout.item_education_summary, null, false, component);
  }

  public static ItemEducationSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEducationSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated item_education_summary layout, because
    // bind looks the binding up by that layout id.
    return (ItemEducationSummaryBinding)bind(component, view, R.layout.item_education_summary);
  }
}
