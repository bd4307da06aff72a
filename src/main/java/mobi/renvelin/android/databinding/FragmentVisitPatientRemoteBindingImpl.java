/*
 * Binds a visit screen's view model to its views. It reads four LiveData values from the view
 * model (saveProgress, loadProgress, visit and progress), puts the patient's full name and
 * points-status title into two text views, and switches progress bars, containers and the
 * conclusion button between VISIBLE and GONE. setVm, invalidateAll and onFieldChange each OR a bit
 * into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under
 * the lock and writes only the views whose masks meet them. In its local copy it also sets bits
 * above 0x40 to record which branch of each && or ?: was taken, so a later read happens only when
 * its result can matter.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentVisitPatientRemoteBindingImpl extends FragmentVisitPatientRemoteBinding {

    /**
     * Describes the one include: slot 0, the root, holds an include of layout_app_bar_back_fix
     * whose binding is placed in slot 11, so mapBindings creates that child binding there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to their slot in the bindings array, for
     * example R.id.acceptButton to 19, so mapBindings finds them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 is the total slot count and matches the count passed to mapBindings. Slots 10 and 12
        // to 22 come from sViewsWithIds, 11 from the include, and the rest from the views' binding
        // tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {11},
            new int[] {R.layout.layout_app_bar_back_fix});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visitItemAvatar, 10);
        sViewsWithIds.put(R.id.view6, 12);
        sViewsWithIds.put(R.id.visitStatusTextView, 13);
        sViewsWithIds.put(R.id.visitDateTimeTextView, 14);
        sViewsWithIds.put(R.id.view11, 15);
        sViewsWithIds.put(R.id.visitRemoteCallTabLayout, 16);
        sViewsWithIds.put(R.id.visitRemoteCallViewPager, 17);
        sViewsWithIds.put(R.id.declineButton, 18);
        sViewsWithIds.put(R.id.acceptButton, 19);
        sViewsWithIds.put(R.id.callButton, 20);
        sViewsWithIds.put(R.id.addConclusionButton, 21);
        sViewsWithIds.put(R.id.declineButton2, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown while loadProgress is false and GONE while it is true, which is always the opposite of
     * mboundView4.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Progress bar that is shown only while vm.loadProgress is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Visible only when saveProgress and loadProgress are both false and the visit status is 0.
     * The progress value is not part of this rule.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Visible only when saveProgress, loadProgress and progress are all false and the visit status
     * is 3 or 7.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Visible only when all three progress values are false and the visit status is 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Progress bar that is shown only while vm.progress is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;

    /**
     * Entry point for an inflated root: mapBindings walks the view tree once and returns the
     * 23-slot array that the private constructor casts from.
     */
    public FragmentVisitPatientRemoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentVisitPatientRemoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields. Ids 0 to 3 are the view model's LiveData and 4
        // is the included title, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (mobi.renvelin.android.ui.screens.calendar.visit.view.DynamicHeightViewPager) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Once mapBindings has filled the array, the binding tags have served their purpose, so
        // each bound view's tag is reset to null.
        this.appCompatTextView28.setTag(null);
        this.appCompatTextView30.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        // Makes this binding the container of the included app bar binding, so rebind requests
        // from the child are passed up to this one.
        setContainedBinding(this.title);
        this.viewConclusionButton.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings,
                // so the other low bits are not needed while it is set.
                mDirtyFlags = 0x40L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any dirty bit is set here or the included title still has bindings to
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 27 is accepted, and it is routed to setVm. Any other id returns false,
     * telling the caller that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets flag 0x20 and requests a rebind. executeBindings then re-reads
     * all four LiveData and moves each observer registration to the new instances. With a null
     * view model every LiveData is null, so the three progress values read as false, the status as
     * 0 and both texts as null; mboundView1 and mboundView5 are then VISIBLE.
     */
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * The included title gets the same lifecycle owner, so LiveData used in its own expressions is
     * observed on the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id the observable was registered under: 0 to 3 through
     * updateLiveDataRegistration, 4 for title. A true result makes the caller request a rebind,
     * and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSaveProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmVisit((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.ItemVisit>) object, fieldId);
            case 3 :
                return onChangeVmProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets one bit from the flag mapping, and only for field id 0. Any
     * other id returns false and schedules nothing.
     */
    private boolean onChangeVmSaveProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSaveProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisit(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.ItemVisit> VmVisit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is not part of any mask tested in executeBindings, so a title change only leads to
     * executeBindingsOn(title) at the end of the next pass.
     */
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, derives every value the views need, and then writes only
     * the views whose masks meet the snapshot: 0x62 for loadProgress, 0x64 for visit, 0x68 for
     * progress, and 0x67 and 0x6f for the combined rules.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while this method runs
        // sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, and every getter below is guarded by a null
        // check on it.
        mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSaveProgress = null;
        boolean notVmSaveProgressGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgress = null;
        java.lang.Boolean vmLoadProgressGetValue = null;
        boolean notVmLoadProgressGetValue = false;
        int vmLoadProgressViewVISIBLEViewGONE = 0;
        int vmLoadProgressViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.ItemVisit> vmVisit = null;
        mobi.renvelin.android.model.entities.visits.ItemVisit vmVisitGetValue = null;
        mobi.renvelin.android.model.entities.visits.Patient vmVisitItemPatient = null;
        mobi.renvelin.android.model.entities.User vmVisitItemPatientUser = null;
        mobi.renvelin.android.model.entities.AccumulatedPointsStatus vmVisitItemPatientUserAccumulatedPointsStatus = null;
        mobi.renvelin.android.model.entities.AccumulatedPointsStatusTranslation vmVisitItemPatientUserAccumulatedPointsStatusTranslation = null;
        java.lang.String vmVisitItemPatientFullName = null;
        java.lang.String vmVisitItemPatientUserAccumulatedPointsStatusTranslationTitle = null;
        int vmVisitItemStatus = 0;
        boolean vmVisitItemStatus0 = false;
        boolean vmVisitItemStatus2 = false;
        boolean vmVisitItemStatus3 = false;
        boolean vmVisitItemStatus5 = false;
        boolean vmVisitItemStatus3Or7 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmProgress = null;
        java.lang.Boolean vmProgressGetValue = null;
        boolean notVmProgressGetValue = false;
        int vmProgressViewVISIBLEViewGONE = 0;
        boolean notSaveProgressAndNotLoadProgress = false;
        boolean notSaveProgressAndNotLoadProgressAndNotProgress = false;
        int vmVisitItemStatus0ViewVISIBLEViewGONE = 0;
        int vmVisitItemStatus2ViewVISIBLEViewGONE = 0;
        int vmVisitItemStatus3Or7ViewVISIBLEViewGONE = 0;
        int vmVisitItemStatus5ViewVISIBLEViewGONE = 0;

        // 0x6f covers every data bit except title, so any data change or setVm re-evaluates
        // saveProgress, which heads every compound visibility rule.
        if ((dirtyFlags & 0x6fL) != 0) {

                if (vm != null) {
                    // read vm.saveProgress
                    vmSaveProgress = vm.getSaveProgress();
                }
                // Points local field 0 at the current saveProgress LiveData, so after setVm the
                // new instance is observed and its updates return through onFieldChange case 0.
                updateLiveDataRegistration(0, vmSaveProgress);

                // read !vm.saveProgress.getValue()
                notVmSaveProgressGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(vmSaveProgress != null ? vmSaveProgress.getValue() : null);
            // Records which branch the && needs. 0x100000000 means !saveProgress is true, so
            // loadProgress must still be read. 0x80000000 means the whole && is already false.
            if((dirtyFlags & 0x6fL) != 0) {
                if(notVmSaveProgressGetValue) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

            // Only a change to loadProgress, vm or all recomputes the two loadProgress
            // visibilities. These are always opposites: true gives mboundView4 VISIBLE and
            // mboundView1 GONE.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (vm != null) {
                        // read vm.loadProgress
                        vmLoadProgress = vm.getLoadProgress();
                    }
                    updateLiveDataRegistration(1, vmLoadProgress);

                    if (vmLoadProgress != null) {
                        // read vm.loadProgress.getValue()
                        vmLoadProgressGetValue = vmLoadProgress.getValue();
                    }
                    boolean vmLoadProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgressGetValue);

                if((dirtyFlags & 0x62L) != 0) {
                    if(vmLoadProgressValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read vm.loadProgress.value ? View.VISIBLE : View.GONE
                    vmLoadProgressViewVISIBLEViewGONE = ((vmLoadProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.loadProgress.value ? View.GONE : View.VISIBLE
                    vmLoadProgressViewGONEViewVISIBLE = ((vmLoadProgressValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Walks visit.patient.fullName and
            // visit.patient.user.accumulatedPointsStatus.translation.title. A null at any step
            // leaves everything after it null, so the texts are set to null rather than throwing.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.visit
                        vmVisit = vm.getVisit();
                    }
                    updateLiveDataRegistration(2, vmVisit);

                    if (vmVisit != null) {
                        // read vm.visit.getValue()
                        vmVisitGetValue = vmVisit.getValue();
                    }

                    if (vmVisitGetValue != null) {
                        // read vm.visit.getValue().patient
                        vmVisitItemPatient = vmVisitGetValue.getPatient();
                    }

                    if (vmVisitItemPatient != null) {
                        // read vm.visit.getValue().patient.fullName
                        vmVisitItemPatientFullName = vmVisitItemPatient.getFullName();
                        // read vm.visit.getValue().patient.user
                        vmVisitItemPatientUser = vmVisitItemPatient.getUser();
                    }

                    if (vmVisitItemPatientUser != null) {
                        // read vm.visit.getValue().patient.user.accumulatedPointsStatus
                        vmVisitItemPatientUserAccumulatedPointsStatus = vmVisitItemPatientUser.getAccumulatedPointsStatus();
                    }

                    if (vmVisitItemPatientUserAccumulatedPointsStatus != null) {
                        // read vm.visit.getValue().patient.user.accumulatedPointsStatus.translation
                        vmVisitItemPatientUserAccumulatedPointsStatusTranslation = vmVisitItemPatientUserAccumulatedPointsStatus.getTranslation();
                    }

                    if (vmVisitItemPatientUserAccumulatedPointsStatusTranslation != null) {
                        // read vm.visit.getValue().patient.user.accumulatedPointsStatus.translation.title
                        vmVisitItemPatientUserAccumulatedPointsStatusTranslationTitle = vmVisitItemPatientUserAccumulatedPointsStatusTranslation.getTitle();
                    }
            }

            // progress alone decides mboundView9 here. Its negation for the compound rules is read
            // later, only when the first two conditions are false.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.progress
                        vmProgress = vm.getProgress();
                    }
                    updateLiveDataRegistration(3, vmProgress);

                    if (vmProgress != null) {
                        // read vm.progress.getValue()
                        vmProgressGetValue = vmProgress.getValue();
                    }
                    boolean vmProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(vmProgressGetValue);

                if((dirtyFlags & 0x68L) != 0) {
                    if(vmProgressValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                    // read vm.progress.value ? View.VISIBLE : View.GONE
                    vmProgressViewVISIBLEViewGONE = ((vmProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Reached only when !saveProgress was true. loadProgress is read again because a change
        // without loadProgress, vm or all in it (for example visit only, 0x4) skipped the block
        // above. A null LiveData falls back to that block's value, which is null when the block
        // was skipped and unboxes to false.
        if ((dirtyFlags & 0x100000000L) != 0) {

                if (vm != null) {
                    // read vm.loadProgress
                    vmLoadProgress = vm.getLoadProgress();
                }
                updateLiveDataRegistration(1, vmLoadProgress);

                boolean vmLoadProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgress != null ? vmLoadProgress.getValue() : vmLoadProgressGetValue);
            if((dirtyFlags & 0x62L) != 0) {
                if(vmLoadProgressValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read !vm.loadProgress.getValue()
                notVmLoadProgressGetValue = !vmLoadProgressValue;
        }

        // Combines the first two conditions. When saveProgress is true, notVmLoadProgressGetValue
        // was never computed and stays false, which gives the same result as evaluating it.
        if ((dirtyFlags & 0x6fL) != 0) {

                // read !vm.saveProgress.getValue() && !vm.loadProgress.getValue()
                notSaveProgressAndNotLoadProgress = notVmSaveProgressGetValue && notVmLoadProgressGetValue;
            // 0x1000 means the third condition, !progress, must still be read. 0x800 means the
            // three-way && is already false.
            if((dirtyFlags & 0x6fL) != 0) {
                if(notSaveProgressAndNotLoadProgress) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Under mask 0x67 the same result decides whether the status == 0 check is needed:
            // 0x40000 when save and load are both false, 0x20000 otherwise.
            if((dirtyFlags & 0x67L) != 0) {
                if(notSaveProgressAndNotLoadProgress) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        // Evaluates only the right-hand sides the recorded branches call for: the status for the
        // status == 0 rule under 0x40000, and progress under 0x1000.
        if ((dirtyFlags & 0x41000L) != 0) {

                if ((dirtyFlags & 0x40000L) != 0) {

                        if (vm != null) {
                            // read vm.visit
                            vmVisit = vm.getVisit();
                        }
                        updateLiveDataRegistration(2, vmVisit);

                        if (vmVisit != null) {
                            // read vm.visit.getValue()
                            vmVisitGetValue = vmVisit.getValue();
                        }

                        if (vmVisitGetValue != null) {
                            // read vm.visit.getValue().status
                            vmVisitItemStatus = vmVisitGetValue.getStatus();
                        }

                        // read vm.visit.getValue().status == 0
                        vmVisitItemStatus0 = (vmVisitItemStatus) == (0);
                }

                // Like loadProgress above, progress is re-read here in case its own block was
                // skipped, falling back to that block's value when the LiveData is null.
                if ((dirtyFlags & 0x1000L) != 0) {

                        if (vm != null) {
                            // read vm.progress
                            vmProgress = vm.getProgress();
                        }
                        updateLiveDataRegistration(3, vmProgress);

                        boolean vmProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(vmProgress != null ? vmProgress.getValue() : vmProgressGetValue);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(vmProgressValue) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }

                        // read !vm.progress.value
                        notVmProgressGetValue = !vmProgressValue;
                }
        }

        // Example: save, load and progress all false sets 0x100, 0x10000 and 0x100000 together,
        // and each requests a status read for the 2, 5 and 3-or-7 rules below. If any of the three
        // is true, 0x80, 0x8000 and 0x80000 are set instead and the status stays unread.
        if ((dirtyFlags & 0x6fL) != 0) {

                // read !vm.saveProgress.getValue() && !vm.loadProgress.getValue() && !vm.progress.value
                notSaveProgressAndNotLoadProgressAndNotProgress = notSaveProgressAndNotLoadProgress && notVmProgressGetValue;
            if((dirtyFlags & 0x6fL) != 0) {
                if(notSaveProgressAndNotLoadProgressAndNotProgress) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
        }

        // mboundView5's rule leaves out progress: with save and load false and status 0, it is
        // VISIBLE even while progress is true.
        if ((dirtyFlags & 0x67L) != 0) {

                // read !vm.saveProgress.getValue() && !vm.loadProgress.getValue() && vm.visit.getValue().status == 0
                boolean vmVisitItemStatus0AndIdle = notSaveProgressAndNotLoadProgress && vmVisitItemStatus0;
            if((dirtyFlags & 0x67L) != 0) {
                if(vmVisitItemStatus0AndIdle) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                vmVisitItemStatus0ViewVISIBLEViewGONE = ((vmVisitItemStatus0AndIdle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Reads the visit status once for the three rules that passed the idle check. Each
        // comparison is also gated by its own branch bit, so with any progress value true every
        // result stays false.
        if ((dirtyFlags & 0x110100L) != 0) {

                if (vm != null) {
                    // read vm.visit
                    vmVisit = vm.getVisit();
                }
                updateLiveDataRegistration(2, vmVisit);

                if (vmVisit != null) {
                    // read vm.visit.getValue()
                    vmVisitGetValue = vmVisit.getValue();
                }

                if (vmVisitGetValue != null) {
                    // read vm.visit.getValue().status
                    vmVisitItemStatus = vmVisitGetValue.getStatus();
                }

            // 0x400000000 records status == 3, which already makes the || true. 0x200000000 means
            // status 7 must still be compared.
            if ((dirtyFlags & 0x100000L) != 0) {

                    // read vm.visit.getValue().status == 3
                    vmVisitItemStatus3 = (vmVisitItemStatus) == (3);
                if((dirtyFlags & 0x100000L) != 0) {
                    if(vmVisitItemStatus3) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }

                // read vm.visit.getValue().status == 2
                vmVisitItemStatus2 = ((dirtyFlags & 0x100L) != 0) && (vmVisitItemStatus) == (2);
                // read vm.visit.getValue().status == 5
                vmVisitItemStatus5 = ((dirtyFlags & 0x10000L) != 0) && (vmVisitItemStatus) == (5);
        }

        // Example: when idle, status 2 makes only mboundView7 VISIBLE (flag 0x4000), and status 5
        // makes only viewConclusionButton VISIBLE (flag 0x1000000). Any other status leaves both
        // GONE.
        if ((dirtyFlags & 0x6fL) != 0) {

                boolean vmVisitItemStatus2AndIdle = notSaveProgressAndNotLoadProgressAndNotProgress && vmVisitItemStatus2;
                boolean vmVisitItemStatus5AndIdle = notSaveProgressAndNotLoadProgressAndNotProgress && vmVisitItemStatus5;
            if((dirtyFlags & 0x6fL) != 0) {
                if(vmVisitItemStatus2AndIdle) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6fL) != 0) {
                if(vmVisitItemStatus5AndIdle) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                vmVisitItemStatus2ViewVISIBLEViewGONE = ((vmVisitItemStatus2AndIdle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                vmVisitItemStatus5ViewVISIBLEViewGONE = ((vmVisitItemStatus5AndIdle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Status 3 short-circuits the ||. 7 is compared only when 0x200000000 shows the status was
        // not 3.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read vm.visit.getValue().status == 3 || vm.visit.getValue().status == 7
                vmVisitItemStatus3Or7 = vmVisitItemStatus3 || (((dirtyFlags & 0x200000000L) != 0) && (vmVisitItemStatus) == (7));
        }

        // Example: idle with status 7 sets 0x400000 and shows mboundView6. With status 4, or with
        // any progress value true, it sets 0x200000 and hides mboundView6.
        if ((dirtyFlags & 0x6fL) != 0) {

                boolean vmVisitItemStatus3Or7AndIdle = notSaveProgressAndNotLoadProgressAndNotProgress && vmVisitItemStatus3Or7;
            if((dirtyFlags & 0x6fL) != 0) {
                if(vmVisitItemStatus3Or7AndIdle) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                vmVisitItemStatus3Or7ViewVISIBLEViewGONE = ((vmVisitItemStatus3Or7AndIdle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each group is written only when its source changed. A loadProgress-only change (0x2)
        // updates mboundView1, mboundView4 and, through 0x67 and 0x6f, the four compound
        // visibilities, but not the texts or mboundView9.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView28, vmVisitItemPatientFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView30, vmVisitItemPatientUserAccumulatedPointsStatusTranslationTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView1.setVisibility(vmLoadProgressViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(vmLoadProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x67L) != 0) {

            this.mboundView5.setVisibility(vmVisitItemStatus0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6fL) != 0) {

            this.mboundView6.setVisibility(vmVisitItemStatus3Or7ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmVisitItemStatus2ViewVISIBLEViewGONE);
            this.viewConclusionButton.setVisibility(vmVisitItemStatus5ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView9.setVisibility(vmProgressViewVISIBLEViewGONE);
        }
        // Runs any pending bindings of the included title on every pass, whichever of this
        // layout's flags were set.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.saveProgress
        flag 1 (0x2L): vm.loadProgress
        flag 2 (0x4L): vm.visit
        flag 3 (0x8L): vm.progress
        flag 4 (0x10L): title
        flag 5 (0x20L): vm
        flag 6 (0x40L): all
    flag mapping end*/
}
