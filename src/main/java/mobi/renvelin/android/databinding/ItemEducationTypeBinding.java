/*
 * Binds the item_education_type section layout to one map entry that pairs an
 * EducationalInstitutionType with its list of institutions. A header text view, an add button and
 * an inner list are exposed as final fields. Only the header is filled by the binding, from the
 * key's translated title in ItemEducationTypeBindingImpl. The button and the list are left to the
 * code that holds the binding. The static inflate and bind overloads all resolve to this layout
 * id, with the default component unless one is passed.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.EducationalInstitution;
import mobi.renvelin.android.model.entities.EducationalInstitutionType;

public abstract class ItemEducationTypeBinding extends ViewDataBinding {
  /**
   * No listener or value is bound to this button here; click handling must be attached from
   * outside.
   */
  @NonNull
  public final AppCompatButton addEducationButton;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  /**
   * The entry's list value is never read by the binding, so the caller has to feed it to this
   * list.
   */
  @NonNull
  public final RecyclerView eduInnerRv;

  /**
   * The whole entry is kept so that the header, taken from getKey(), and the institutions, from
   * the value, come from one pairing.
   */
  @Bindable
  protected Map.Entry<EducationalInstitutionType, List<EducationalInstitution>> mItem;

  protected ItemEducationTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addEducationButton, AppCompatTextView appCompatTextView5,
      RecyclerView eduInnerRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEducationButton = addEducationButton;
    this.appCompatTextView5 = appCompatTextView5;
    this.eduInnerRv = eduInnerRv;
  }

  public abstract void setItem(
      @Nullable Map.Entry<EducationalInstitutionType, List<EducationalInstitution>> item);

  @Nullable
  public Map.Entry<EducationalInstitutionType, List<EducationalInstitution>> getItem(
      ) {
    return mItem;
  }

  @NonNull
  public static ItemEducationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEducationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated section.
    return ViewDataBinding.<ItemEducationTypeBinding>inflateInternal(inflater, R.layout.item_education_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEducationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEducationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply until the caller adds the view
    // somewhere.
    return ViewDataBinding.<ItemEducationTypeBinding>inflateInternal(inflater, R.layout.item_education_type, null, false, component);
  }

  public static ItemEducationTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEducationTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated item_education_type layout.
    return (ItemEducationTypeBinding)bind(component, view, R.layout.item_education_type);
  }
}
