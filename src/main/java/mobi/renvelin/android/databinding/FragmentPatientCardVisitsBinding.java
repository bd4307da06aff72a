/*
 * Holds the patient card visits layout's RecyclerView and a bindable PatientCardViewModel, with
 * static factories that inflate or bind R.layout.fragment_patient_card_visits. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent(), and each with one
 * goes straight to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass
 * implements setVm and decides how the model drives the views.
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

public abstract class FragmentPatientCardVisitsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView patientCardVisitsRv;

  /**
   * Written by the subclass's setVm and read by getVm.
   */
  @Bindable
  protected PatientCardViewModel mVm;

  /**
   * The local field count is handed to the base class before the RecyclerView is stored.
   */
  protected FragmentPatientCardVisitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView patientCardVisitsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patientCardVisitsRv = patientCardVisitsRv;
  }

  /**
   * Implementations store the model and schedule a rebind instead of updating views at once.
   */
  public abstract void setVm(@Nullable PatientCardViewModel vm);

  /**
   * Null until setVm is called with a non-null model.
   */
  public @Nullable PatientCardViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true the inflated view is added to root.
   */
  @NonNull
  public static FragmentPatientCardVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientCardVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPatientCardVisitsBinding>inflateInternal(inflater, R.layout.fragment_patient_card_visits, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPatientCardVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientCardVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false always yields a detached view tree.
    return ViewDataBinding.<FragmentPatientCardVisitsBinding>inflateInternal(inflater, R.layout.fragment_patient_card_visits, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentPatientCardVisitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatientCardVisitsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id matching the one this class describes.
    return (FragmentPatientCardVisitsBinding)bind(component, view, R.layout.fragment_patient_card_visits);
  }
}
