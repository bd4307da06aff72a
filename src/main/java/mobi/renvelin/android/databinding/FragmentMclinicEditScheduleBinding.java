/*
 * Declares the typed handle for the schedule-editing layout. Final fields hold its text views,
 * spinners, switch, schedule list, save button and layout helpers, plus two nested bindings for
 * included layouts. Two bindable variables, a handler fragment and a view model, have getters here
 * and abstract setters for a subclass. The static inflate and bind methods all pass this layout's
 * resource id to ViewDataBinding, falling back to the default component.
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
import mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleEditFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleEditViewModel;
import mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage;

public abstract class FragmentMclinicEditScheduleBinding extends ViewDataBinding {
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

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references.
   */
  @NonNull
  public final Group groupWaiting;

  /**
   * A Guideline only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Binding of an included days layout; its views are reached through this field rather than
   * directly.
   */
  @NonNull
  public final PartMclinicScheduleDaysBinding include1;

  @NonNull
  public final ButtonWithLoaderAndImage saveScheduleButton;

  @NonNull
  public final AppCompatSpinner startStandartSpinner;

  @NonNull
  public final SwitchCompat switchCompat;

  /**
   * The app bar comes from an included layout with its own binding, so its views are reached
   * through this field.
   */
  @NonNull
  public final LayoutAppBarCloseBinding title;

  @NonNull
  public final View view3;

  /**
   * Holds the screen's fragment as a bindable variable; getHandler returns it, and only the
   * subclass's setHandler writes it.
   */
  @Bindable
  protected MclinicScheduleEditFragment mHandler;

  /**
   * Bindable view model, written only by the subclass's setVm and read through getVm.
   */
  @Bindable
  protected MclinicScheduleEditViewModel mVm;

  /**
   * Each field is assigned once here and stays fixed for the life of the binding; _localFieldCount
   * goes to the base class to size its observable slots.
   */
  protected FragmentMclinicEditScheduleBinding(Object _bindingComponent, View _root,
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

  public abstract void setHandler(@Nullable MclinicScheduleEditFragment handler);

  @Nullable
  public MclinicScheduleEditFragment getHandler() {
    return mHandler;
  }

  public abstract void setVm(@Nullable MclinicScheduleEditViewModel vm);

  @Nullable
  public MclinicScheduleEditViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentMclinicEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMclinicEditScheduleBinding>inflateInternal(inflater, R.layout.fragment_mclinic_edit_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicEditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view gets no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMclinicEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMclinicEditScheduleBinding>inflateInternal(inflater, R.layout.fragment_mclinic_edit_schedule, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one; the cast relies
   * on the view coming from that layout.
   */
  public static FragmentMclinicEditScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMclinicEditScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMclinicEditScheduleBinding)bind(component, view, R.layout.fragment_mclinic_edit_schedule);
  }
}
