/*
 * Binds the doctor-profile screen to a MclinicRegisterViewModel. A call to setVm or a LiveData
 * change sets bits in mDirtyFlags and asks for a rebind. executeBindings later reads those bits
 * and refreshes only the views whose source changed. Bits 0x1 to 0x20 follow the user, profile,
 * included schedule, save-progress, load-progress and days sources, 0x40 the vm and 0x80 a full
 * refresh, so every group mask in executeBindings contains 0x40 and 0x80. The included
 * schedule-days binding gets the days map, the lifecycle owner and invalidation from this class,
 * and its pending work runs at the end of each pass.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.AgeGroup;
import mobi.renvelin.android.model.entities.AgeGroupTranslation;
import mobi.renvelin.android.model.entities.ConsultationLevel;
import mobi.renvelin.android.model.entities.ConsultationLevelTranslation;
import mobi.renvelin.android.model.entities.ScienceDegree;
import mobi.renvelin.android.model.entities.ScienceDegreeTranslation;
import mobi.renvelin.android.model.entities.User;
import mobi.renvelin.android.model.response.ProfileResponse;
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel;

/**
 * Adds five private fields for bound views at slots 0, 3, 6, 8 and 9, which the base constructor
 * call does not receive.
 */
public class FragmentMclinicMyDoctorProfileBindingImpl extends FragmentMclinicMyDoctorProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into 42 slots. Slots 21 to 41 are filled by view id through
        // sViewsWithIds, slot 20 holds the included binding, and the remaining low slots are views
        // that the layout tags for binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // Only the container at slot 3 has an include, and its name, slot and layout are given as
        // parallel one-entry arrays.
        sIncludes.setIncludes(3, 
            new String[] {"part_mclinic_schedule_days"},
            new int[] {20},
            new int[] {R.layout.part_mclinic_schedule_days});
        // Views referenced only by id are placed through this map, at slots 21 to 41.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 21);
        sViewsWithIds.put(R.id.appBarTitle, 22);
        sViewsWithIds.put(R.id.avatarHolder, 23);
        sViewsWithIds.put(R.id.consultationLevelBlock, 24);
        sViewsWithIds.put(R.id.appCompatTextView8, 25);
        sViewsWithIds.put(R.id.appCompatImageView6, 26);
        sViewsWithIds.put(R.id.appCompatImageView7, 27);
        sViewsWithIds.put(R.id.view4, 28);
        sViewsWithIds.put(R.id.editProfileAbout, 29);
        sViewsWithIds.put(R.id.appCompatTextView10, 30);
        sViewsWithIds.put(R.id.ageGroupTitleTextView, 31);
        sViewsWithIds.put(R.id.editWorkHoursButton, 32);
        sViewsWithIds.put(R.id.appCompatTextView25, 33);
        sViewsWithIds.put(R.id.view5, 34);
        sViewsWithIds.put(R.id.appCompatTextView17, 35);
        sViewsWithIds.put(R.id.appCompatTextView19, 36);
        sViewsWithIds.put(R.id.view7, 37);
        sViewsWithIds.put(R.id.appCompatTextView21, 38);
        sViewsWithIds.put(R.id.educationalTypeRv, 39);
        sViewsWithIds.put(R.id.editEducationButton, 40);
        sViewsWithIds.put(R.id.termsBlock, 41);
    }
    /**
     * These views are written by executeBindings: slot 8 gets the consultation logo, slot 9 its
     * title and slot 6 save-progress visibility; slots 3 and 0 only have their tags cleared.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and fills a 42-element array, which the private constructor then
     * unpacks by slot index.
     */
    public FragmentMclinicMyDoctorProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observable local fields, ids 0 to 5, that
     * onFieldChange switches on.
     */
    private FragmentMclinicMyDoctorProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (mobi.renvelin.android.databinding.PartMclinicScheduleDaysBinding) bindings[20]
            , (android.widget.LinearLayout) bindings[41]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[37]
            );
        // Tags that marked the bound views for mapBindings are cleared once the views are held in
        // fields.
        this.appCompatRatingBar2.setTag(null);
        this.appCompatTextView11.setTag(null);
        this.appCompatTextView14.setTag(null);
        this.appCompatTextView15.setTag(null);
        this.appCompatTextView16.setTag(null);
        this.appCompatTextView18.setTag(null);
        this.appCompatTextView20.setTag(null);
        this.appCompatTextView22.setTag(null);
        this.appCompatTextView27.setTag(null);
        this.appCompatTextView9.setTag(null);
        this.avatarEditImageView.setTag(null);
        this.doctorProfileAvatarImageView.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nestedScrollView.setTag(null);
        this.reviewsButton.setTag(null);
        // Links the included schedule binding as a child of this one.
        setContainedBinding(this.scheduleInclude2);
        // Stores this binding on the root view so that a later lookup on the root finds it.
        setRootTag(root);
        // Called last so that the first pass refreshes every group; it replaces whatever
        // mDirtyFlags held from its initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x80 alone is enough: every group mask
                // contains it, e.g. 0x80 & 0xc2 is non-zero, so all groups recompute.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        scheduleInclude2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the include's check runs outside it against
            // its own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scheduleInclude2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted, under the same id that setVm reports to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel Vm) {
        // The field is set before the flag so that the pass requested below reads the new vm. Bit
        // 0x40 is in every group mask, so a new vm refreshes every group and moves each LiveData
        // observer to the new sources.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding's LiveData observers follow the same lifecycle.
        scheduleInclude2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 user, 1 profile, 3 save
        // progress, 4 load progress, 5 days), and 2 is the include. A true result tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUser((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.User>) object, fieldId);
            case 1 :
                return onChangeVmProfile((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.response.ProfileResponse.Profile>) object, fieldId);
            case 2 :
                return onChangeScheduleInclude2((mobi.renvelin.android.databinding.PartMclinicScheduleDaysBinding) object, fieldId);
            case 3 :
                return onChangeVmSaveProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmDays((androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.Integer,mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole value changed and sets this source's bit; any other field id
     * returns false, so no rebind is requested. The five handlers below follow the same rule, with
     * bits 0x2 to 0x20.
     */
    private boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.User> VmUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProfile(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.response.ProfileResponse.Profile> VmProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears in no group mask, so an include-only change recomputes nothing here but
     * still reaches executeBindingsOn at the end of the pass.
     */
    private boolean onChangeScheduleInclude2(mobi.renvelin.android.databinding.PartMclinicScheduleDaysBinding ScheduleInclude2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSaveProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSaveProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDays(androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.Integer,mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem>> VmDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once into a local so that every group in this pass uses the same view model
        // even if setVm runs meanwhile.
        MclinicRegisterViewModel vm = mVm;
        // Each local is filled only inside the group whose mask matches and is applied later under
        // that same mask, so no view is written from a leftover default.
        String reviewsButtonText = null;
        float profileGetTotalRatingUnboxed = 0.0F;
        Integer profileGetProfileReviewCount = null;
        boolean profileGetProfileReviewCountNull = false;
        String experienceText = null;
        String scienceDegreeTranslationGetTitle = null;
        String ageGroupTranslationGetTitle = null;
        String consultationLevelTranslationGetLogo = null;
        String consultationLevelTranslationGetTitle = null;
        String profileGetRecommendedString = null;
        String profileGetTotalRatingString = null;
        String profileGetNotRecommendedString = null;
        String profileGetSpecializationString = null;
        String profileGetDescription = null;
        String vmUserGetFullName = null;
        String vmUserGetAvatar = null;
        Map<Integer, MclinicRegisterViewModel.ScheduleItem> vmDaysValue = null;
        int saveProgressVisibility = 0;
        int avatarVisibility = 0;
        int loadProgressVisibility = 0;
        int contentVisibility = 0;

        // 0xfb covers every source bit except the include's 0x4.
        if ((dirtyFlags & 0xfbL) != 0) {

            // The user group runs on a user change, a new vm or a full refresh (0xc1 = 0x80 | 0x40
            // | 0x1).
            if ((dirtyFlags & 0xc1L) != 0) {
                MutableLiveData<User> vmUser = null;
                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                // Re-registering slot 0 moves the observer to the current vm's LiveData, or drops
                // it when vmUser is null, so later changes arrive through onFieldChange case 0.
                updateLiveDataRegistration(0, vmUser);

                User vmUserGetValue = null;
                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserGetValue = vmUser.getValue();
                }
                // With no user, the name and avatar stay null and are written as null.
                if (vmUserGetValue != null) {
                    // read User.getAvatar()
                    vmUserGetAvatar = vmUserGetValue.getAvatar();
                    // read User.getFullName()
                    vmUserGetFullName = vmUserGetValue.getFullName();
                }
            }

            // The profile group uses 0xc2 = 0x80 | 0x40 | 0x2.
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableLiveData<ProfileResponse.Profile> vmProfile = null;
                if (vm != null) {
                    // read vm.profile
                    vmProfile = vm.getProfile();
                }
                updateLiveDataRegistration(1, vmProfile);

                ProfileResponse.Profile profile = null;
                if (vmProfile != null) {
                    // read vm.profile.getValue()
                    profile = vmProfile.getValue();
                }

                Float profileGetExperience = null;
                ScienceDegree profileGetScienceDegree = null;
                Integer profileGetRecommended = null;
                Float profileGetTotalRating = null;
                Integer profileGetNotRecommended = null;
                AgeGroup profileGetAgeGroup = null;
                ConsultationLevel profileGetConsultationLevel = null;
                // Without a profile every field below stays null, so the texts are cleared and the
                // rating falls to 0.
                if (profile != null) {
                    profileGetExperience = profile.getExperience();
                    profileGetScienceDegree = profile.getScienceDegree();
                    profileGetRecommended = profile.getRecommended();
                    profileGetTotalRating = profile.getTotalRating();
                    profileGetNotRecommended = profile.getNotRecommended();
                    profileGetSpecializationString = profile.getSpecializationString();
                    profileGetAgeGroup = profile.getAgeGroup();
                    profileGetConsultationLevel = profile.getConsultationLevel();
                    profileGetDescription = profile.getDescription();
                    profileGetProfileReviewCount = profile.getProfileReviewCount();
                }

                // Experience is formatted even when it is null; the boxed Float is passed to the
                // mclinic_exp_years string as it is.
                experienceText = appCompatTextView18.getResources().getString(R.string.mclinic_exp_years, profileGetExperience);
                // safeUnbox turns a null rating into 0.0F for the rating bar, while the rating
                // text view gets null.
                profileGetTotalRatingUnboxed = ViewDataBinding.safeUnbox(profileGetTotalRating);
                // read ProfileResponse.Profile.getProfileReviewCount() == null
                profileGetProfileReviewCountNull = profileGetProfileReviewCount == null;
                if(profileGetProfileReviewCountNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // Each translation hop is null-guarded, so a profile missing its degree, age group
                // or level gives a null title or logo instead of failing.
                ScienceDegreeTranslation scienceDegreeTranslation = null;
                if (profileGetScienceDegree != null) {
                    scienceDegreeTranslation = profileGetScienceDegree.getTranslation();
                }
                profileGetRecommendedString = profileGetRecommended != null ? profileGetRecommended.toString() : null;
                profileGetTotalRatingString = profileGetTotalRating != null ? profileGetTotalRating.toString() : null;
                profileGetNotRecommendedString = profileGetNotRecommended != null ? profileGetNotRecommended.toString() : null;
                AgeGroupTranslation ageGroupTranslation = null;
                if (profileGetAgeGroup != null) {
                    ageGroupTranslation = profileGetAgeGroup.getTranslation();
                }
                ConsultationLevelTranslation consultationLevelTranslation = null;
                if (profileGetConsultationLevel != null) {
                    consultationLevelTranslation = profileGetConsultationLevel.getTranslation();
                }
                scienceDegreeTranslationGetTitle = scienceDegreeTranslation != null ? scienceDegreeTranslation.getTitle() : null;
                ageGroupTranslationGetTitle = ageGroupTranslation != null ? ageGroupTranslation.getTitle() : null;
                // The level's logo and title come from one translation object, and both stay null
                // when it is missing.
                if (consultationLevelTranslation != null) {
                    consultationLevelTranslationGetLogo = consultationLevelTranslation.getLogo();
                    consultationLevelTranslationGetTitle = consultationLevelTranslation.getTitle();
                }
            }

            // The save-progress group uses 0xc8 = 0x80 | 0x40 | 0x8. A null LiveData or a null
            // value counts as false, which means not saving: the slot 6 bar is GONE and the avatar
            // views are VISIBLE.
            if ((dirtyFlags & 0xc8L) != 0) {
                MutableLiveData<Boolean> vmSaveProgress = null;
                if (vm != null) {
                    // read vm.saveProgress
                    vmSaveProgress = vm.getSaveProgress();
                }
                updateLiveDataRegistration(3, vmSaveProgress);

                // read safeUnbox(vm.saveProgress.getValue())
                boolean vmSaveProgressBooleanFalse = ViewDataBinding.safeUnbox(vmSaveProgress != null ? vmSaveProgress.getValue() : null);
                if(vmSaveProgressBooleanFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                boolean notSaving = !vmSaveProgressBooleanFalse;
                // progress indicator is shown while saving
                saveProgressVisibility = vmSaveProgressBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
                if(notSaving) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // avatar views are hidden while saving
                avatarVisibility = notSaving ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // The load-progress group uses 0xd0 = 0x80 | 0x40 | 0x10. True shows
            // loadingProgressBar and hides nestedScrollView, and false does the reverse, so the
            // spinner and the content are never both visible; null counts as false.
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<Boolean> vmLoadProgress = null;
                if (vm != null) {
                    // read vm.loadProgress
                    vmLoadProgress = vm.getLoadProgress();
                }
                updateLiveDataRegistration(4, vmLoadProgress);

                // read safeUnbox(vm.loadProgress.getValue())
                boolean vmLoadProgressBooleanFalse = ViewDataBinding.safeUnbox(vmLoadProgress != null ? vmLoadProgress.getValue() : null);
                if(vmLoadProgressBooleanFalse) {
                        dirtyFlags |= 0x200L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x1000L;
                }

                // read safeUnbox(vm.loadProgress.getValue()) ? View.VISIBLE : View.GONE
                loadProgressVisibility = vmLoadProgressBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
                // read safeUnbox(vm.loadProgress.getValue()) ? View.GONE : View.VISIBLE
                contentVisibility = vmLoadProgressBooleanFalse ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // The days group uses 0xe0 = 0x80 | 0x40 | 0x20; the map may be null and is passed to
            // the include unchanged.
            if ((dirtyFlags & 0xe0L) != 0) {
                MutableLiveData<Map<Integer, MclinicRegisterViewModel.ScheduleItem>> vmDays = null;
                if (vm != null) {
                    // read vm.days
                    vmDays = vm.getDays();
                }
                updateLiveDataRegistration(5, vmDays);

                if (vmDays != null) {
                    // read vm.days.getValue()
                    vmDaysValue = vmDays.getValue();
                }
            }
        }
        // A missing count is treated as zero. The quantity picks the plural form and is also the
        // format argument, so for example 5 gives the locale's form for 5 with 5 inserted.
        if ((dirtyFlags & 0xc2L) != 0) {
            // The null test comes first, so the Integer is unboxed only when present.
            int reviewCount = profileGetProfileReviewCountNull ? 0 : profileGetProfileReviewCount;
            reviewsButtonText = reviewsButton.getResources().getQuantityString(R.plurals.mclinic_number_of_reviews, reviewCount, Integer.valueOf(reviewCount));
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            // All writes come after all reads, so each group's views reflect one snapshot of its
            // source.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.appCompatRatingBar2, profileGetTotalRatingUnboxed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView14, profileGetRecommendedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView15, profileGetNotRecommendedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView16, profileGetSpecializationString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView18, experienceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView20, scienceDegreeTranslationGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView22, profileGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView27, ageGroupTranslationGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView9, profileGetTotalRatingString);
            // The level logo string goes to the app's setImageUri adapter for the image view at
            // slot 8.
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.setImageUri(this.mboundView8, consultationLevelTranslationGetLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, consultationLevelTranslationGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewsButton, reviewsButtonText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView11, vmUserGetFullName);
            // The avatar is loaded through the app's loadAvatar adapter, while the save-progress
            // group sets this same view's visibility separately.
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.loadAvatar(this.doctorProfileAvatarImageView, vmUserGetAvatar);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.avatarEditImageView.setVisibility(avatarVisibility);
            this.doctorProfileAvatarImageView.setVisibility(avatarVisibility);
            this.mboundView6.setVisibility(saveProgressVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.loadingProgressBar.setVisibility(loadProgressVisibility);
            this.nestedScrollView.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The map is passed even when null.
            this.scheduleInclude2.setDays(vmDaysValue);
        }
        // Runs the include's pending bindings after setDays, so it shows the new days in this same
        // pass.
        executeBindingsOn(scheduleInclude2);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
