/*
 * Declares the binding for a prescription row. It has ten views, covering the drug title and two
 * images, schedule, start and end title and text pairs, and a delete button. It also holds two
 * nullable variables: the ConsultationConclusionPrescription item and a Boolean showDelete flag.
 * The subclass passes every view to the constructor and implements both setters, and the getters
 * return the last stored values. Each inflate and bind overload resolves to
 * item_mclinic_consultation_prescription, using the default component when none is given.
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
import mobi.renvelin.android.model.entities.ConsultationConclusionPrescription;

public abstract class ItemMclinicConsultationPrescriptionBinding extends ViewDataBinding {
  /**
   * The views are public and final, set once by the constructor so callers can reach them after
   * binding.
   */
  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView drugImage;

  @NonNull
  public final AppCompatImageView drugImageReal;

  @NonNull
  public final AppCompatTextView drugScheduleEndTextView;

  @NonNull
  public final AppCompatTextView drugScheduleEndTitle;

  @NonNull
  public final AppCompatTextView drugScheduleStartTextView;

  @NonNull
  public final AppCompatTextView drugScheduleStartTitle;

  @NonNull
  public final AppCompatTextView drugScheduleTextView;

  @NonNull
  public final AppCompatTextView drugScheduleTitle;

  @NonNull
  public final AppCompatTextView drugTitle;

  /**
   * Read by the subclass when rebinding; null until setItem is called.
   */
  @Bindable
  protected ConsultationConclusionPrescription mItem;

  /**
   * Boxed, so it may be null; getShowDelete returns it exactly as stored.
   */
  @Bindable
  protected Boolean mShowDelete;

  /**
   * The three image views share one type and the seven text views share another, so the compiler
   * cannot catch two of them passed in swapped positions; the argument order must match this
   * parameter list.
   */
  protected ItemMclinicConsultationPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView deleteButton, AppCompatImageView drugImage,
      AppCompatImageView drugImageReal, AppCompatTextView drugScheduleEndTextView,
      AppCompatTextView drugScheduleEndTitle, AppCompatTextView drugScheduleStartTextView,
      AppCompatTextView drugScheduleStartTitle, AppCompatTextView drugScheduleTextView,
      AppCompatTextView drugScheduleTitle, AppCompatTextView drugTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.drugImage = drugImage;
    this.drugImageReal = drugImageReal;
    this.drugScheduleEndTextView = drugScheduleEndTextView;
    this.drugScheduleEndTitle = drugScheduleEndTitle;
    this.drugScheduleStartTextView = drugScheduleStartTextView;
    this.drugScheduleStartTitle = drugScheduleStartTitle;
    this.drugScheduleTextView = drugScheduleTextView;
    this.drugScheduleTitle = drugScheduleTitle;
    this.drugTitle = drugTitle;
  }

  /**
   * Implemented by the concrete binding, which stores the value and decides how the views are
   * refreshed.
   */
  public abstract void setItem(@Nullable ConsultationConclusionPrescription item);

  @Nullable
  public ConsultationConclusionPrescription getItem() {
    return mItem;
  }

  public abstract void setShowDelete(@Nullable Boolean showDelete);

  @Nullable
  public Boolean getShowDelete() {
    return mShowDelete;
  }

  @NonNull
  public static ItemMclinicConsultationPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMclinicConsultationPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the prescription layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMclinicConsultationPrescriptionBinding>inflateInternal(inflater, R.layout.item_mclinic_consultation_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMclinicConsultationPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMclinicConsultationPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root itself.
    return ViewDataBinding.<ItemMclinicConsultationPrescriptionBinding>inflateInternal(inflater, R.layout.item_mclinic_consultation_prescription, null, false, component);
  }

  @NonNull
  public static ItemMclinicConsultationPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMclinicConsultationPrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the prescription layout.
    return (ItemMclinicConsultationPrescriptionBinding)bind(component, view, R.layout.item_mclinic_consultation_prescription);
  }
}
