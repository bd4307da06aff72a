/*
 * Abstract binding for a medical research row in a consultation conclusion. It holds four view
 * handles (an image, a delete button, a referral date and a referral title) and two bindable
 * values: the MedResearchItemWrapper item and a nullable Boolean showDelete flag. Every static
 * inflate and bind overload resolves to R.layout.item_mclinic_conclusion_medical_research, using
 * the default component when none is passed. A subclass implements both setters.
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
import mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchItemWrapper;

public abstract class ItemMclinicConclusionMedicalResearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView8;

  /**
   * Public, like the other handles, so code holding the binding can reach the delete view
   * directly.
   */
  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatTextView referralDate;

  @NonNull
  public final AppCompatTextView referralTitle;

  @Bindable
  protected MedResearchItemWrapper mItem;

  /**
   * Boxed Boolean, so it can be null as well as true or false. The subclass decides how each of
   * these values is shown.
   */
  @Bindable
  protected Boolean mShowDelete;

  /**
   * The subclass passes these views in from its mapped array, and they are stored once as final
   * fields.
   */
  protected ItemMclinicConclusionMedicalResearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView8,
      AppCompatImageView deleteButton, AppCompatTextView referralDate,
      AppCompatTextView referralTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView8 = appCompatImageView8;
    this.deleteButton = deleteButton;
    this.referralDate = referralDate;
    this.referralTitle = referralTitle;
  }

  /**
   * Implemented by the subclass; getItem returns the last value given, which is null until set.
   */
  public abstract void setItem(@Nullable MedResearchItemWrapper item);

  @Nullable
  public MedResearchItemWrapper getItem() {
    return mItem;
  }

  /**
   * Implemented by the subclass; getShowDelete returns the last value given, which is null until
   * set.
   */
  public abstract void setShowDelete(@Nullable Boolean showDelete);

  @Nullable
  public Boolean getShowDelete() {
    return mShowDelete;
  }

  @NonNull
  public static ItemMclinicConclusionMedicalResearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the new view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMclinicConclusionMedicalResearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMclinicConclusionMedicalResearchBinding>inflateInternal(inflater, R.layout.item_mclinic_conclusion_medical_research, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMclinicConclusionMedicalResearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMclinicConclusionMedicalResearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new root gets no container layout params and is not attached.
    return ViewDataBinding.<ItemMclinicConclusionMedicalResearchBinding>inflateInternal(inflater, R.layout.item_mclinic_conclusion_medical_research, null, false, component);
  }

  @NonNull
  public static ItemMclinicConclusionMedicalResearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMclinicConclusionMedicalResearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated
    // item_mclinic_conclusion_medical_research layout.
    return (ItemMclinicConclusionMedicalResearchBinding)bind(component, view, R.layout.item_mclinic_conclusion_medical_research);
  }
}
