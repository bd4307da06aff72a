/*
 * Connects the fragment_profile layout to its base class. It maps the view tree into a 56-slot
 * array, hands 53 views and two included bindings to the parent, and tracks pending work in one
 * bit mask. Two variables can be set, the view model and a Boolean TcEnabled, and each setter
 * stores its value, sets its bit, reports its id and requests a rebind. The included schedule and
 * title bindings are linked to this one, invalidated and given the lifecycle owner along with it,
 * and checked for pending work with it, and their changes come back through onFieldChange. Bit 0x1
 * means scheduleInclude2 changed, 0x2 title changed, 0x4 view model set, 0x8 TcEnabled set, and
 * 0x10 a full invalidation.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_profile.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 56 slots: the root at 0, scheduleInclude2 at 1, title at 2 and the id views at
        // 3 to 55. Both includes sit directly under slot 0, and the three arrays pair each include
        // name with its slot and layout id by position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
        sIncludes.setIncludes(0, 
            new String[] {"part_mclinic_schedule_days", "layout_app_bar_close"},
            new int[] {1, 2},
            new int[] {mobi.renvelin.android.R.layout.part_mclinic_schedule_days, mobi.renvelin.android.R.layout.layout_app_bar_close});
        // Each id maps to one fixed slot, so adding a view needs a new slot here, a larger count
        // in IncludedLayouts and mapBindings, and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mobi.renvelin.android.R.id.aboutTextView, 3);
        sViewsWithIds.put(mobi.renvelin.android.R.id.ageGroupGroupView, 4);
        sViewsWithIds.put(mobi.renvelin.android.R.id.ageSpinner, 5);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatImageView6, 6);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatImageView7, 7);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatRatingBar2, 8);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatTextView11, 9);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatTextView14, 10);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatTextView15, 11);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatTextView8, 12);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatTextView9, 13);
        sViewsWithIds.put(mobi.renvelin.android.R.id.avatarEditImageView, 14);
        sViewsWithIds.put(mobi.renvelin.android.R.id.avatarHolder, 15);
        sViewsWithIds.put(mobi.renvelin.android.R.id.beginningOfMedicalPacticeGroupView, 16);
        sViewsWithIds.put(mobi.renvelin.android.R.id.cancelAllChangesButton, 17);
        sViewsWithIds.put(mobi.renvelin.android.R.id.categoryGroupView, 18);
        sViewsWithIds.put(mobi.renvelin.android.R.id.consultationLevelBlock, 19);
        sViewsWithIds.put(mobi.renvelin.android.R.id.copy, 20);
        sViewsWithIds.put(mobi.renvelin.android.R.id.degreeGroupView, 21);
        sViewsWithIds.put(mobi.renvelin.android.R.id.doctorCategorySpinner, 22);
        sViewsWithIds.put(mobi.renvelin.android.R.id.doctorProfileAvatarImageView, 23);
        sViewsWithIds.put(mobi.renvelin.android.R.id.documentsFishka, 24);
        sViewsWithIds.put(mobi.renvelin.android.R.id.editScheduleClickArea, 25);
        sViewsWithIds.put(mobi.renvelin.android.R.id.educationalTypeRv, 26);
        sViewsWithIds.put(mobi.renvelin.android.R.id.feedbackOpenButton, 27);
        sViewsWithIds.put(mobi.renvelin.android.R.id.info, 28);
        sViewsWithIds.put(mobi.renvelin.android.R.id.joinTcButton, 29);
        sViewsWithIds.put(mobi.renvelin.android.R.id.linearLayout7, 30);
        sViewsWithIds.put(mobi.renvelin.android.R.id.loadingProgressBar, 31);
        sViewsWithIds.put(mobi.renvelin.android.R.id.logoutBtn, 32);
        sViewsWithIds.put(mobi.renvelin.android.R.id.loyaltyOpenButton, 33);
        sViewsWithIds.put(mobi.renvelin.android.R.id.nestedScrollView, 34);
        sViewsWithIds.put(mobi.renvelin.android.R.id.phone, 35);
        sViewsWithIds.put(mobi.renvelin.android.R.id.phoneChangeClickArea, 36);
        sViewsWithIds.put(mobi.renvelin.android.R.id.privacyPolicy, 37);
        sViewsWithIds.put(mobi.renvelin.android.R.id.profileIsChecking, 38);
        sViewsWithIds.put(mobi.renvelin.android.R.id.profileSpecializationRv, 39);
        sViewsWithIds.put(mobi.renvelin.android.R.id.qrOpenButton, 40);
        sViewsWithIds.put(mobi.renvelin.android.R.id.reviewsButton, 41);
        sViewsWithIds.put(mobi.renvelin.android.R.id.saveButton, 42);
        sViewsWithIds.put(mobi.renvelin.android.R.id.scienceDegreeSpinner, 43);
        sViewsWithIds.put(mobi.renvelin.android.R.id.share, 44);
        sViewsWithIds.put(mobi.renvelin.android.R.id.shareOpenButton, 45);
        sViewsWithIds.put(mobi.renvelin.android.R.id.specializationClickArea, 46);
        sViewsWithIds.put(mobi.renvelin.android.R.id.startPracticeYear, 47);
        sViewsWithIds.put(mobi.renvelin.android.R.id.termsAndConditions, 48);
        sViewsWithIds.put(mobi.renvelin.android.R.id.textView7, 49);
        sViewsWithIds.put(mobi.renvelin.android.R.id.tncButton, 50);
        sViewsWithIds.put(mobi.renvelin.android.R.id.userInviteLinck, 51);
        sViewsWithIds.put(mobi.renvelin.android.R.id.versionView, 52);
        sViewsWithIds.put(mobi.renvelin.android.R.id.wrapFeedback, 53);
        sViewsWithIds.put(mobi.renvelin.android.R.id.wrapInvite, 54);
        sViewsWithIds.put(mobi.renvelin.android.R.id.wrapLoyalty, 55);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 56 must equal the highest slot plus one, or mapBindings has no room for slot 55.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields, the two included bindings, which onFieldChange
        // sees as ids 0 and 1. The arguments follow the parent constructor's parameter order, not
        // slot order, so bindings[1] comes after bindings[42] and bindings[2] after bindings[49].
        // Each cast must match the type of the view in that slot.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (beta.framework.android.ui.views.ButtonWithLoader) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.Button) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[31]
            , (beta.framework.android.ui.views.ButtonWithLoader) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatButton) bindings[41]
            , (beta.framework.android.ui.views.ButtonWithLoader) bindings[42]
            , (mobi.renvelin.android.databinding.PartMclinicScheduleDaysBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[55]
            );
        // Slot 0 is the root LinearLayout, which is kept privately and not passed to the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both includes are linked as contained bindings, so rebind requests they make are routed
        // through this binding.
        setContainedBinding(this.scheduleInclude2);
        setContainedBinding(this.title);
        // Records this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 replaces any earlier bits, and the two includes are then invalidated so one
                // pass refreshes all three bindings.
                mDirtyFlags = 0x10L;
        }
        scheduleInclude2.invalidateAll();
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes keep their own masks, so each one is checked even when this mask is clear.
        if (scheduleInclude2.hasPendingBindings()) {
            return true;
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 27 and 23 are the ones setVm and setTcEnabled report through notifyPropertyChanged.
        // Any other id returns false, and a value of the wrong type fails the cast.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.profile.ProfileViewModelOld) variable);
        }
        else if (23 == variableId) {
            setTcEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.profile.ProfileViewModelOld Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // For example, after the constructor the mask is 0x10. Setting the view model gives
            // 0x14, and also setting TcEnabled gives 0x1C, until executeBindings clears it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setTcEnabled(@Nullable java.lang.Boolean TcEnabled) {
        // A null Boolean is stored like any other value.
        this.mTcEnabled = TcEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        // Reporting 23 lets callbacks registered for that property id learn of the new value.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layouts observe LiveData on the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        scheduleInclude2.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is scheduleInclude2 and 1 is title, matching bits 0x1 and 0x2 that their
        // handlers set. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleInclude2((mobi.renvelin.android.databinding.PartMclinicScheduleDaysBinding) object, fieldId);
            case 1 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleInclude2(mobi.renvelin.android.databinding.PartMclinicScheduleDaysBinding ScheduleInclude2, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Any other field id leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarCloseBinding Title, int fieldId) {
        // Title follows the same rule, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked block, so a bit that a setter sets
            // after this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The schedule include runs first, then title, and each call does nothing unless that
        // binding has pending work.
        executeBindingsOn(scheduleInclude2);
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
