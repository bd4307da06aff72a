/*
 * Declares typed view handles and inflate and bind entry points for the
 * fragment_mclinic_my_doctor_profile layout. The static inflate and bind methods all route into
 * ViewDataBinding, which creates the binding for that layout id and returns it cast to this type.
 * Overloads without a component fill in the default component from DataBindingUtil. The
 * constructor stores the view references that the concrete subclass passes in, so every field is
 * fixed once construction ends. The view model is held in mVm, read through getVm and replaced
 * only through the abstract setVm.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel;

/**
 * Each final field holds a view from the inflated layout, or for scheduleInclude2 the binding of
 * an included layout; all are assigned once in the constructor.
 */
public abstract class FragmentMclinicMyDoctorProfileBinding extends ViewDataBinding {
  public final AppCompatTextView ageGroupTitleTextView;

  public final AppCompatTextView appBarTitle;

  public final AppCompatImageView appCompatImageView6;

  public final AppCompatImageView appCompatImageView7;

  public final AppCompatRatingBar appCompatRatingBar2;

  public final AppCompatTextView appCompatTextView10;

  public final AppCompatTextView appCompatTextView11;

  public final AppCompatTextView appCompatTextView14;

  public final AppCompatTextView appCompatTextView15;

  public final AppCompatTextView appCompatTextView16;

  public final AppCompatTextView appCompatTextView17;

  public final AppCompatTextView appCompatTextView18;

  public final AppCompatTextView appCompatTextView19;

  public final AppCompatTextView appCompatTextView20;

  public final AppCompatTextView appCompatTextView21;

  public final AppCompatTextView appCompatTextView22;

  public final AppCompatTextView appCompatTextView25;

  public final AppCompatTextView appCompatTextView27;

  public final AppCompatTextView appCompatTextView8;

  public final AppCompatTextView appCompatTextView9;

  public final AppCompatImageView avatarEditImageView;

  public final FrameLayout avatarHolder;

  public final AppCompatImageView backBtn;

  public final LinearLayout consultationLevelBlock;

  public final AppCompatImageView doctorProfileAvatarImageView;

  public final LinearLayout editEducationButton;

  public final LinearLayout editProfileAbout;

  public final LinearLayout editWorkHoursButton;

  public final RecyclerView educationalTypeRv;

  public final ProgressBar loadingProgressBar;

  public final NestedScrollView nestedScrollView;

  public final AppCompatButton reviewsButton;

  public final PartMclinicScheduleDaysBinding scheduleInclude2;

  public final LinearLayout termsBlock;

  public final View view4;

  public final View view5;

  public final View view7;

  @Bindable
  protected MclinicRegisterViewModel mVm;

  protected FragmentMclinicMyDoctorProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ageGroupTitleTextView, AppCompatTextView appBarTitle,
      AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7,
      AppCompatRatingBar appCompatRatingBar2, AppCompatTextView appCompatTextView10,
      AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView14,
      AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16,
      AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18,
      AppCompatTextView appCompatTextView19, AppCompatTextView appCompatTextView20,
      AppCompatTextView appCompatTextView21, AppCompatTextView appCompatTextView22,
      AppCompatTextView appCompatTextView25, AppCompatTextView appCompatTextView27,
      AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9,
      AppCompatImageView avatarEditImageView, FrameLayout avatarHolder, AppCompatImageView backBtn,
      LinearLayout consultationLevelBlock, AppCompatImageView doctorProfileAvatarImageView,
      LinearLayout editEducationButton, LinearLayout editProfileAbout,
      LinearLayout editWorkHoursButton, RecyclerView educationalTypeRv,
      ProgressBar loadingProgressBar, NestedScrollView nestedScrollView,
      AppCompatButton reviewsButton, PartMclinicScheduleDaysBinding scheduleInclude2,
      LinearLayout termsBlock, View view4, View view5, View view7) {
    // _localFieldCount sizes the base class's table of observed fields; the remaining arguments
    // are views already located by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageGroupTitleTextView = ageGroupTitleTextView;
    this.appBarTitle = appBarTitle;
    this.appCompatImageView6 = appCompatImageView6;
    this.appCompatImageView7 = appCompatImageView7;
    this.appCompatRatingBar2 = appCompatRatingBar2;
    this.appCompatTextView10 = appCompatTextView10;
    this.appCompatTextView11 = appCompatTextView11;
    this.appCompatTextView14 = appCompatTextView14;
    this.appCompatTextView15 = appCompatTextView15;
    this.appCompatTextView16 = appCompatTextView16;
    this.appCompatTextView17 = appCompatTextView17;
    this.appCompatTextView18 = appCompatTextView18;
    this.appCompatTextView19 = appCompatTextView19;
    this.appCompatTextView20 = appCompatTextView20;
    this.appCompatTextView21 = appCompatTextView21;
    this.appCompatTextView22 = appCompatTextView22;
    this.appCompatTextView25 = appCompatTextView25;
    this.appCompatTextView27 = appCompatTextView27;
    this.appCompatTextView8 = appCompatTextView8;
    this.appCompatTextView9 = appCompatTextView9;
    this.avatarEditImageView = avatarEditImageView;
    this.avatarHolder = avatarHolder;
    this.backBtn = backBtn;
    this.consultationLevelBlock = consultationLevelBlock;
    this.doctorProfileAvatarImageView = doctorProfileAvatarImageView;
    this.editEducationButton = editEducationButton;
    this.editProfileAbout = editProfileAbout;
    this.editWorkHoursButton = editWorkHoursButton;
    this.educationalTypeRv = educationalTypeRv;
    this.loadingProgressBar = loadingProgressBar;
    this.nestedScrollView = nestedScrollView;
    this.reviewsButton = reviewsButton;
    this.scheduleInclude2 = scheduleInclude2;
    this.termsBlock = termsBlock;
    this.view4 = view4;
    this.view5 = view5;
    this.view7 = view7;
  }

  /**
   * Implemented by the concrete subclass; this class only holds the field.
   */
  public abstract void setVm(@Nullable MclinicRegisterViewModel vm);

  @Nullable
  public MclinicRegisterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMclinicMyDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot true and a non-null root,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMclinicMyDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mclinic_my_doctor_profile and returns the binding
    // created for that layout id.
    return ViewDataBinding.<FragmentMclinicMyDoctorProfileBinding>inflateInternal(inflater, R.layout.fragment_mclinic_my_doctor_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicMyDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached anywhere and no parent supplies its
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMclinicMyDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMclinicMyDoctorProfileBinding>inflateInternal(inflater, R.layout.fragment_mclinic_my_doctor_profile, null, false, component);
  }

  public static FragmentMclinicMyDoctorProfileBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_mclinic_my_doctor_profile layout; the default
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentMclinicMyDoctorProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind maps the view for that layout id; the cast succeeds only if the result
    // is a binding of this layout.
    return (FragmentMclinicMyDoctorProfileBinding)bind(component, view, R.layout.fragment_mclinic_my_doctor_profile);
  }
}
