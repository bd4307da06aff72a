/*
 * Holds typed references for the conclusions tab layout: the conclusions RecyclerView and the
 * bound PatientCardViewModel. Instances are created by the static inflate or bind factories from
 * fragment_patient_card_conclusions, and the subclass implements setVm and the loading-driven
 * visibility of the list.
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
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel;

public abstract class FragmentPatientCardConclusionsBinding extends ViewDataBinding {
  /**
   * The only public view; the progress bar in this layout is kept private by the subclass.
   */
  @NonNull
  public final RecyclerView patientCardConclusionsRv;

  /**
   * Set through the subclass's setVm, which schedules a rebind.
   */
  @Bindable
  protected PatientCardViewModel mVm;

  protected FragmentPatientCardConclusionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView patientCardConclusionsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patientCardConclusionsRv = patientCardConclusionsRv;
  }

  public abstract void setVm(@Nullable PatientCardViewModel vm);

  @Nullable
  public PatientCardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPatientCardConclusionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientCardConclusionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentPatientCardConclusionsBinding>inflateInternal(inflater, R.layout.fragment_patient_card_conclusions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPatientCardConclusionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientCardConclusionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so no parent layout params are applied to the inflated root.
    return ViewDataBinding.<FragmentPatientCardConclusionsBinding>inflateInternal(inflater, R.layout.fragment_patient_card_conclusions, null, false, component);
  }

  public static FragmentPatientCardConclusionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatientCardConclusionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the layout id selects the binding class.
    return (FragmentPatientCardConclusionsBinding)bind(component, view, R.layout.fragment_patient_card_conclusions);
  }
}
