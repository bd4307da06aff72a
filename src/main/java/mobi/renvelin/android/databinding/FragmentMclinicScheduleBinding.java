/*
 * Abstract binding for the fragment_mclinic_schedule layout. It exposes that layout's views that
 * have ids, including two nested bindings: include1 for the schedule-days part and title for the
 * close app bar. It holds two bindable variables, a MclinicRegisterViewModel and a
 * MclinicScheduleFragment used as handler, whose setters a subclass supplies. Callers get an
 * instance through the static inflate or bind factories, and all of them resolve to the same
 * layout resource.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel;
import mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleFragment;
import mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage;

public abstract class FragmentMclinicScheduleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView12;

  @NonNull
  public final AppCompatTextView appCompatTextView13;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final RecyclerView customScheduleRv;

  @NonNull
  public final AppCompatSpinner endStandartSpinner;

  @NonNull
  public final Group groupWaiting;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final PartMclinicScheduleDaysBinding include1;

  @NonNull
  public final ButtonWithLoaderAndImage saveScheduleButton;

  @NonNull
  public final AppCompatSpinner startStandartSpinner;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final LayoutAppBarCloseBinding title;

  @NonNull
  public final View view3;

  /**
   * Both variables are written only by the subclass setters and read through the getters below;
   * either may be null.
   */
  @Bindable
  protected MclinicRegisterViewModel mVm;

  @Bindable
  protected MclinicScheduleFragment mHandler;

  /**
   * _localFieldCount goes up to ViewDataBinding for the observable fields the subclass tracks. The
   * views arrive already found, so this constructor only stores them.
   */
  protected FragmentMclinicScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView12,
      AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView2,
      AppCompatTextView appCompatTextView7, RecyclerView customScheduleRv,
      AppCompatSpinner endStandartSpinner, Group groupWaiting, Guideline guideline,
      PartMclinicScheduleDaysBinding include1, ButtonWithLoaderAndImage saveScheduleButton,
      AppCompatSpinner startStandartSpinner, SwitchCompat switchCompat,
      LayoutAppBarCloseBinding title, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView12 = appCompatTextView12;
    this.appCompatTextView13 = appCompatTextView13;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView7 = appCompatTextView7;
    this.customScheduleRv = customScheduleRv;
    this.endStandartSpinner = endStandartSpinner;
    this.groupWaiting = groupWaiting;
    this.guideline = guideline;
    this.include1 = include1;
    this.saveScheduleButton = saveScheduleButton;
    this.startStandartSpinner = startStandartSpinner;
    this.switchCompat = switchCompat;
    this.title = title;
    this.view3 = view3;
  }

  public abstract void setVm(@Nullable MclinicRegisterViewModel vm);

  @Nullable
  public MclinicRegisterViewModel getVm() {
    return mVm;
  }

  public abstract void setHandler(@Nullable MclinicScheduleFragment handler);

  @Nullable
  public MclinicScheduleFragment getHandler() {
    return mHandler;
  }

  /**
   * Uses the default DataBindingComponent; with attachToParent true, the inflated root is added to
   * parent.
   */
  @NonNull
  public static FragmentMclinicScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns its binding typed as this class.
    return ViewDataBinding.<FragmentMclinicScheduleBinding>inflateInternal(inflater, R.layout.fragment_mclinic_schedule, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentMclinicScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMclinicScheduleBinding>inflateInternal(inflater, R.layout.fragment_mclinic_schedule, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_mclinic_schedule, using the default component.
   */
  public static FragmentMclinicScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMclinicScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding is looked up for this layout, and the result is cast
    // to this type.
    return (FragmentMclinicScheduleBinding)bind(component, view, R.layout.fragment_mclinic_schedule);
  }
}
