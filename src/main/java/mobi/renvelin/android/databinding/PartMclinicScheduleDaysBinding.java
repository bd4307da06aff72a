/*
 * Binds part_mclinic_schedule_days, a layout with seven day text views from Monday to Sunday. It
 * holds two bindable values: days, a map from Integer keys to
 * MclinicRegisterViewModel.ScheduleItem, and handler, a ScheduleClickable. An instance comes
 * either from inflate, which builds the view tree, or from bind, which wraps an existing view.
 * Overloads that take no component use the default binding component. Both setters are abstract so
 * a concrete subclass decides how storing a value refreshes the day views, while the getters only
 * return the last stored values.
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

import java.util.Map;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel;
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.ScheduleClickable;

public abstract class PartMclinicScheduleDaysBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fridayTextView;

  @NonNull
  public final AppCompatTextView mondayTextView;

  @NonNull
  public final AppCompatTextView saturdayTextView;

  @NonNull
  public final AppCompatTextView sundayTextView;

  @NonNull
  public final AppCompatTextView thursdayTextView;

  @NonNull
  public final AppCompatTextView tuesdayTextView;

  @NonNull
  public final AppCompatTextView wednesdayTextView;

  /**
   * Holds the last map passed to setDays and is null until then.
   */
  @Bindable
  protected Map<Integer, MclinicRegisterViewModel.ScheduleItem> mDays;

  /**
   * Holds the last handler passed to setHandler and is null until then.
   */
  @Bindable
  protected ScheduleClickable mHandler;

  /**
   * The seven text views arrive in alphabetical order of their names, not in weekday order. A
   * subclass must pass them in exactly this sequence, or each field will point at the wrong day's
   * view.
   */
  protected PartMclinicScheduleDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView fridayTextView, AppCompatTextView mondayTextView,
      AppCompatTextView saturdayTextView, AppCompatTextView sundayTextView,
      AppCompatTextView thursdayTextView, AppCompatTextView tuesdayTextView,
      AppCompatTextView wednesdayTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fridayTextView = fridayTextView;
    this.mondayTextView = mondayTextView;
    this.saturdayTextView = saturdayTextView;
    this.sundayTextView = sundayTextView;
    this.thursdayTextView = thursdayTextView;
    this.tuesdayTextView = tuesdayTextView;
    this.wednesdayTextView = wednesdayTextView;
  }

  /**
   * Abstract: the concrete subclass stores the map and decides how the change reaches the day
   * views.
   */
  public abstract void setDays(@Nullable Map<Integer, MclinicRegisterViewModel.ScheduleItem> Days);

  @Nullable
  public Map<Integer, MclinicRegisterViewModel.ScheduleItem> getDays() {
    return mDays;
  }

  /**
   * Abstract: the concrete subclass stores the handler and decides how it is wired to the day
   * views.
   */
  public abstract void setHandler(@Nullable ScheduleClickable Handler);

  @Nullable
  public ScheduleClickable getHandler() {
    return mHandler;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static PartMclinicScheduleDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMclinicScheduleDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartMclinicScheduleDaysBinding>inflateInternal(inflater, R.layout.part_mclinic_schedule_days, root, attachToRoot, component);
  }

  @NonNull
  public static PartMclinicScheduleDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, leaving placement to the caller.
   */
  @NonNull
  @Deprecated
  public static PartMclinicScheduleDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartMclinicScheduleDaysBinding>inflateInternal(inflater, R.layout.part_mclinic_schedule_days, null, false, component);
  }

  public static PartMclinicScheduleDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must have been inflated from
   * part_mclinic_schedule_days.
   */
  @Deprecated
  public static PartMclinicScheduleDaysBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PartMclinicScheduleDaysBinding)bind(component, view, R.layout.part_mclinic_schedule_days);
  }
}
