/*
 * Holds typed references to the views of the patient card info layout and a bindable
 * PatientCardViewModel, and offers static factories that inflate or bind that layout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_patient_card_info, so the concrete subclass that implements setVm is picked by
 * the data binding runtime from that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed; the
 * subclass decides which layout view lands in which field.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel;

/**
 * Abstract because setVm, which must mark the binding dirty and schedule a rebind, is left to the
 * subclass; the public final view fields are fixed once the constructor returns.
 */
public abstract class FragmentPatientCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView33;

  @NonNull
  public final AppCompatTextView appCompatTextView34;

  @NonNull
  public final AppCompatTextView appCompatTextView35;

  @NonNull
  public final AppCompatTextView appCompatTextView36;

  @NonNull
  public final AppCompatTextView appCompatTextView37;

  @NonNull
  public final AppCompatTextView appCompatTextView38;

  @NonNull
  public final AppCompatTextView appCompatTextView39;

  @NonNull
  public final AppCompatTextView appCompatTextView40;

  @NonNull
  public final AppCompatTextView appCompatTextView41;

  @NonNull
  public final AppCompatTextView appCompatTextView42;

  @NonNull
  public final AppCompatTextView appCompatTextView43;

  @NonNull
  public final AppCompatTextView appCompatTextView44;

  @NonNull
  public final AppCompatTextView appCompatTextView45;

  @NonNull
  public final AppCompatTextView appCompatTextView46;

  @NonNull
  public final AppCompatTextView appCompatTextView47;

  @NonNull
  public final AppCompatTextView appCompatTextView48;

  @NonNull
  public final AppCompatTextView appCompatTextView49;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final View view10;

  @Bindable
  protected PatientCardViewModel mVm;

  /**
   * The views arrive already cast and in a fixed order, so callers must keep the argument order in
   * step with the field list or views will land in the wrong fields.
   */
  protected FragmentPatientCardInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView33,
      AppCompatTextView appCompatTextView34, AppCompatTextView appCompatTextView35,
      AppCompatTextView appCompatTextView36, AppCompatTextView appCompatTextView37,
      AppCompatTextView appCompatTextView38, AppCompatTextView appCompatTextView39,
      AppCompatTextView appCompatTextView40, AppCompatTextView appCompatTextView41,
      AppCompatTextView appCompatTextView42, AppCompatTextView appCompatTextView43,
      AppCompatTextView appCompatTextView44, AppCompatTextView appCompatTextView45,
      AppCompatTextView appCompatTextView46, AppCompatTextView appCompatTextView47,
      AppCompatTextView appCompatTextView48, AppCompatTextView appCompatTextView49,
      Guideline guideline2, View view10) {
    // _localFieldCount tells the base class how many observable fields the subclass will register,
    // and it is passed before any view is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView33 = appCompatTextView33;
    this.appCompatTextView34 = appCompatTextView34;
    this.appCompatTextView35 = appCompatTextView35;
    this.appCompatTextView36 = appCompatTextView36;
    this.appCompatTextView37 = appCompatTextView37;
    this.appCompatTextView38 = appCompatTextView38;
    this.appCompatTextView39 = appCompatTextView39;
    this.appCompatTextView40 = appCompatTextView40;
    this.appCompatTextView41 = appCompatTextView41;
    this.appCompatTextView42 = appCompatTextView42;
    this.appCompatTextView43 = appCompatTextView43;
    this.appCompatTextView44 = appCompatTextView44;
    this.appCompatTextView45 = appCompatTextView45;
    this.appCompatTextView46 = appCompatTextView46;
    this.appCompatTextView47 = appCompatTextView47;
    this.appCompatTextView48 = appCompatTextView48;
    this.appCompatTextView49 = appCompatTextView49;
    this.guideline2 = guideline2;
    this.view10 = view10;
  }

  /**
   * Implementations store the model and request a rebind, so the views are refreshed on the next
   * binding pass rather than inside this call.
   */
  public abstract void setVm(@Nullable PatientCardViewModel vm);

  /**
   * Returns whatever the last setVm stored, which is null before the first call or after
   * setVm(null).
   */
  public @Nullable PatientCardViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root may be null, in which case
   * nothing is attached.
   */
  @NonNull
  public static FragmentPatientCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentPatientCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPatientCardInfoBinding>inflateInternal(inflater, R.layout.fragment_patient_card_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentPatientCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is always a detached view tree.
    return ViewDataBinding.<FragmentPatientCardInfoBinding>inflateInternal(inflater, R.layout.fragment_patient_card_info, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentPatientCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatientCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for R.layout.fragment_patient_card_info, the same
    // layout this class describes.
    return (FragmentPatientCardInfoBinding)bind(component, view, R.layout.fragment_patient_card_info);
  }
}
