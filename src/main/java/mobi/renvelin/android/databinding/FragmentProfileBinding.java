/*
 * Holds typed references to the views of the fragment_profile layout, plus two bindable variables:
 * a ProfileViewModelOld and a Boolean tcEnabled. It builds on the AndroidX ViewDataBinding base
 * class. Instances come from the static inflate or bind factories, which pass the fixed layout id
 * to the base class. The result is always a concrete subclass, whose call into the constructor
 * assigns every final view field once. Callers set variables through the abstract setVm and
 * setTcEnabled, and the getters only read the protected fields back. Two fields, scheduleInclude2
 * and title, are bindings of included layouts rather than plain views.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.ui.views.ButtonWithLoader;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.profile.ProfileViewModelOld;

/**
 * Abstract because setVm and setTcEnabled have no body here, so only a subclass that supplies them
 * can be instantiated.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText aboutTextView;

  @NonNull
  public final LinearLayout ageGroupGroupView;

  /**
   * One of four AppCompatSpinner fields, with doctorCategorySpinner, scienceDegreeSpinner and
   * startPracticeYear; this class sets no adapter or selection on any of them.
   */
  @NonNull
  public final AppCompatSpinner ageSpinner;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final AppCompatImageView appCompatImageView7;

  @NonNull
  public final AppCompatRatingBar appCompatRatingBar2;

  @NonNull
  public final AppCompatTextView appCompatTextView11;

  @NonNull
  public final AppCompatTextView appCompatTextView14;

  @NonNull
  public final AppCompatTextView appCompatTextView15;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final AppCompatTextView appCompatTextView9;

  @NonNull
  public final AppCompatImageView avatarEditImageView;

  @NonNull
  public final FrameLayout avatarHolder;

  @NonNull
  public final LinearLayout beginningOfMedicalPacticeGroupView;

  /**
   * One of three ButtonWithLoader fields, with logoutBtn and saveButton; their type comes from
   * beta.framework.android.ui.views, so code treating them as plain buttons must cast or use that
   * class's own API.
   */
  @NonNull
  public final ButtonWithLoader cancelAllChangesButton;

  @NonNull
  public final LinearLayout categoryGroupView;

  @NonNull
  public final LinearLayout consultationLevelBlock;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout degreeGroupView;

  @NonNull
  public final AppCompatSpinner doctorCategorySpinner;

  @NonNull
  public final AppCompatImageView doctorProfileAvatarImageView;

  @NonNull
  public final Button documentsFishka;

  @NonNull
  public final LinearLayout editScheduleClickArea;

  /**
   * One of two RecyclerView fields, with profileSpecializationRv; no adapter or layout manager is
   * attached here, so list content depends entirely on whoever holds the binding.
   */
  @NonNull
  public final RecyclerView educationalTypeRv;

  @NonNull
  public final LinearLayout feedbackOpenButton;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final Button joinTcButton;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ButtonWithLoader logoutBtn;

  @NonNull
  public final LinearLayout loyaltyOpenButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final LinearLayout phoneChangeClickArea;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout profileIsChecking;

  @NonNull
  public final RecyclerView profileSpecializationRv;

  @NonNull
  public final LinearLayout qrOpenButton;

  @NonNull
  public final AppCompatButton reviewsButton;

  @NonNull
  public final ButtonWithLoader saveButton;

  /**
   * A child binding for an included layout, not a View; its views are reached through its own
   * fields, and its root view is the one placed in this layout.
   */
  @NonNull
  public final PartMclinicScheduleDaysBinding scheduleInclude2;

  @NonNull
  public final AppCompatSpinner scienceDegreeSpinner;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout shareOpenButton;

  @NonNull
  public final LinearLayout specializationClickArea;

  @NonNull
  public final AppCompatSpinner startPracticeYear;

  @NonNull
  public final LinearLayout termsAndConditions;

  @NonNull
  public final TextView textView7;

  /**
   * Also a child binding, of type LayoutAppBarCloseBinding, the same type the user-document
   * bindings use for their title.
   */
  @NonNull
  public final LayoutAppBarCloseBinding title;

  @NonNull
  public final LinearLayout tncButton;

  @NonNull
  public final TextView userInviteLinck;

  @NonNull
  public final AppCompatTextView versionView;

  @NonNull
  public final LinearLayout wrapFeedback;

  @NonNull
  public final LinearLayout wrapInvite;

  @NonNull
  public final LinearLayout wrapLoyalty;

   @Bindable
  protected ProfileViewModelOld mVm;

   /**
    * Boxed Boolean, so null is a separate state from false, and that difference passes unchanged
    * through getTcEnabled.
    */
   @Bindable
  protected Boolean mTcEnabled;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, the last being
   * how many observable slots the subclass tracks. The other arguments are positional and many
   * share a type, such as the long run of LinearLayout values, so swapping two of the same type
   * still compiles but binds the wrong view.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText aboutTextView, LinearLayout ageGroupGroupView,
      AppCompatSpinner ageSpinner, AppCompatImageView appCompatImageView6,
      AppCompatImageView appCompatImageView7, AppCompatRatingBar appCompatRatingBar2,
      AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView14,
      AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView8,
      AppCompatTextView appCompatTextView9, AppCompatImageView avatarEditImageView,
      FrameLayout avatarHolder, LinearLayout beginningOfMedicalPacticeGroupView,
      ButtonWithLoader cancelAllChangesButton, LinearLayout categoryGroupView,
      LinearLayout consultationLevelBlock, LinearLayout copy, LinearLayout degreeGroupView,
      AppCompatSpinner doctorCategorySpinner, AppCompatImageView doctorProfileAvatarImageView,
      Button documentsFishka, LinearLayout editScheduleClickArea, RecyclerView educationalTypeRv,
      LinearLayout feedbackOpenButton, LinearLayout info, Button joinTcButton,
      LinearLayout linearLayout7, ProgressBar loadingProgressBar, ButtonWithLoader logoutBtn,
      LinearLayout loyaltyOpenButton, NestedScrollView nestedScrollView, LinearLayout phone,
      LinearLayout phoneChangeClickArea, LinearLayout privacyPolicy,
      LinearLayout profileIsChecking, RecyclerView profileSpecializationRv,
      LinearLayout qrOpenButton, AppCompatButton reviewsButton, ButtonWithLoader saveButton,
      PartMclinicScheduleDaysBinding scheduleInclude2, AppCompatSpinner scienceDegreeSpinner,
      LinearLayout share, LinearLayout shareOpenButton, LinearLayout specializationClickArea,
      AppCompatSpinner startPracticeYear, LinearLayout termsAndConditions, TextView textView7,
      LayoutAppBarCloseBinding title, LinearLayout tncButton, TextView userInviteLinck,
      AppCompatTextView versionView, LinearLayout wrapFeedback, LinearLayout wrapInvite,
      LinearLayout wrapLoyalty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTextView = aboutTextView;
    this.ageGroupGroupView = ageGroupGroupView;
    this.ageSpinner = ageSpinner;
    this.appCompatImageView6 = appCompatImageView6;
    this.appCompatImageView7 = appCompatImageView7;
    this.appCompatRatingBar2 = appCompatRatingBar2;
    this.appCompatTextView11 = appCompatTextView11;
    this.appCompatTextView14 = appCompatTextView14;
    this.appCompatTextView15 = appCompatTextView15;
    this.appCompatTextView8 = appCompatTextView8;
    this.appCompatTextView9 = appCompatTextView9;
    this.avatarEditImageView = avatarEditImageView;
    this.avatarHolder = avatarHolder;
    this.beginningOfMedicalPacticeGroupView = beginningOfMedicalPacticeGroupView;
    this.cancelAllChangesButton = cancelAllChangesButton;
    this.categoryGroupView = categoryGroupView;
    this.consultationLevelBlock = consultationLevelBlock;
    this.copy = copy;
    this.degreeGroupView = degreeGroupView;
    this.doctorCategorySpinner = doctorCategorySpinner;
    this.doctorProfileAvatarImageView = doctorProfileAvatarImageView;
    this.documentsFishka = documentsFishka;
    this.editScheduleClickArea = editScheduleClickArea;
    this.educationalTypeRv = educationalTypeRv;
    this.feedbackOpenButton = feedbackOpenButton;
    this.info = info;
    this.joinTcButton = joinTcButton;
    this.linearLayout7 = linearLayout7;
    this.loadingProgressBar = loadingProgressBar;
    this.logoutBtn = logoutBtn;
    this.loyaltyOpenButton = loyaltyOpenButton;
    this.nestedScrollView = nestedScrollView;
    this.phone = phone;
    this.phoneChangeClickArea = phoneChangeClickArea;
    this.privacyPolicy = privacyPolicy;
    this.profileIsChecking = profileIsChecking;
    this.profileSpecializationRv = profileSpecializationRv;
    this.qrOpenButton = qrOpenButton;
    this.reviewsButton = reviewsButton;
    this.saveButton = saveButton;
    this.scheduleInclude2 = scheduleInclude2;
    this.scienceDegreeSpinner = scienceDegreeSpinner;
    this.share = share;
    this.shareOpenButton = shareOpenButton;
    this.specializationClickArea = specializationClickArea;
    this.startPracticeYear = startPracticeYear;
    this.termsAndConditions = termsAndConditions;
    this.textView7 = textView7;
    this.title = title;
    this.tncButton = tncButton;
    this.userInviteLinck = userInviteLinck;
    this.versionView = versionView;
    this.wrapFeedback = wrapFeedback;
    this.wrapInvite = wrapInvite;
    this.wrapLoyalty = wrapLoyalty;
  }

  /**
   * No body here; the subclass decides how the value is stored and when a rebind is scheduled, and
   * getVm reflects only what it wrote into mVm.
   */
  public abstract void setVm(@Nullable ProfileViewModelOld vm);

  @Nullable
  public ProfileViewModelOld getVm() {
    return mVm;
  }

  /**
   * Accepts null, which getTcEnabled then returns as null rather than false.
   */
  public abstract void setTcEnabled(@Nullable Boolean tcEnabled);

  @Nullable
  public Boolean getTcEnabled() {
    return mTcEnabled;
  }

  /**
   * Delegates with DataBindingUtil's default component; with attachToRoot true the inflated view
   * is added to root, with false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed R.layout.fragment_profile id to inflateInternal, which inflates that layout
   * and returns its binding as this type; deprecated in favour of the overload without a
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the root view receives no layout parameters from a container until it is
   * attached elsewhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * For a view already inflated from fragment_profile; binds it with the default component instead
   * of inflating a new one.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_profile, because bind looks the binding
    // up by that layout id.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
