/*
 * Declares the views and the bindable VisitPatientRemoteViewModel of the visit-patient-application
 * layout and leaves setVm to a concrete subclass. It supplies static inflate and bind entry points
 * for R.layout.fragment_visit_patient_application. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteViewModel;

public abstract class FragmentVisitPatientApplicationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView32;

  @NonNull
  public final FrameLayout messageWrapper;

  @NonNull
  public final RecyclerView visitFilesRv;

  @Bindable
  protected VisitPatientRemoteViewModel mVm;

  /**
   * The base class receives the root and the number of observable slots the subclass will track.
   * The views are kept as final public fields for direct access.
   */
  protected FragmentVisitPatientApplicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView32, FrameLayout messageWrapper,
      RecyclerView visitFilesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView32 = appCompatTextView32;
    this.messageWrapper = messageWrapper;
    this.visitFilesRv = visitFilesRv;
  }

  public abstract void setVm(@Nullable VisitPatientRemoteViewModel vm);

  /**
   * Returns null until setVm supplies a model.
   */
  @Nullable
  public VisitPatientRemoteViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVisitPatientApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component. The parent supplies layout
   * params, and attachToRoot decides whether the root is also added to it.
   */
  @NonNull
  @Deprecated
  public static FragmentVisitPatientApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitPatientApplicationBinding>inflateInternal(inflater, R.layout.fragment_visit_patient_application, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentVisitPatientApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitPatientApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitPatientApplicationBinding>inflateInternal(inflater, R.layout.fragment_visit_patient_application, null, false, component);
  }

  /**
   * Wraps a fragment_visit_patient_application view that is already inflated.
   */
  public static FragmentVisitPatientApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitPatientApplicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVisitPatientApplicationBinding)bind(component, view, R.layout.fragment_visit_patient_application);
  }
}
