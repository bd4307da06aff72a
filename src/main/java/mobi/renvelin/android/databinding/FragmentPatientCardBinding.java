/*
 * Holds typed references to the patient card screen's views, including LayoutAppBarBackFixBinding
 * for the included title bar, and keeps the bound PatientCardViewModel in mVm. The static inflate
 * and bind factories create it from fragment_patient_card through ViewDataBinding. The concrete
 * subclass implements setVm and keeps the included binding in step with this one for invalidation,
 * lifecycle owner and binding passes.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel;

public abstract class FragmentPatientCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View avatarBig;

  @NonNull
  public final AppCompatButton goChatButton;

  @NonNull
  public final TabLayout patientCardTabLayout;

  @NonNull
  public final ViewPager patientCardViewPager;

  /**
   * A binding rather than a view: the included layout's views are reached through its own fields,
   * and the subclass drives its lifecycle owner and rebinding.
   */
  @NonNull
  public final LayoutAppBarBackFixBinding titlePatientCard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setVm, which also schedules a rebind; a direct assignment would not
   * refresh the views.
   */
  @Bindable
  protected PatientCardViewModel mVm;

  protected FragmentPatientCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View avatarBig, AppCompatButton goChatButton,
      TabLayout patientCardTabLayout, ViewPager patientCardViewPager,
      LayoutAppBarBackFixBinding titlePatientCard, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.avatarBig = avatarBig;
    this.goChatButton = goChatButton;
    this.patientCardTabLayout = patientCardTabLayout;
    this.patientCardViewPager = patientCardViewPager;
    this.titlePatientCard = titlePatientCard;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable PatientCardViewModel vm);

  @Nullable
  public PatientCardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPatientCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentPatientCardBinding>inflateInternal(inflater, R.layout.fragment_patient_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPatientCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPatientCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no parent layout params.
    return ViewDataBinding.<FragmentPatientCardBinding>inflateInternal(inflater, R.layout.fragment_patient_card, null, false, component);
  }

  public static FragmentPatientCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPatientCardBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_patient_card; the layout id selects which binding
    // class ViewDataBinding builds.
    return (FragmentPatientCardBinding)bind(component, view, R.layout.fragment_patient_card);
  }
}
