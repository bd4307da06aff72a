/*
 * Keeps the clinic schedule screen in step with a MclinicRegisterViewModel and a
 * MclinicScheduleFragment handler. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits, reads scheduleCustom,
 * loadProgress and days from the view model, and pushes visibility, checked state, days and
 * handler into the views and the included days layout. The switch works both ways, because a user
 * toggle is written back into scheduleCustom through an inverse listener. The included app bar and
 * days bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentMclinicScheduleBindingImpl extends FragmentMclinicScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 binding slots. Slot 0, the root LinearLayout, includes layout_app_bar_close
        // and stores it in slot 6. Slot 2, the ConstraintLayout, includes
        // part_mclinic_schedule_days and stores it in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_close"},
            new int[] {6},
            new int[] {R.layout.layout_app_bar_close});
        sIncludes.setIncludes(2, 
            new String[] {"part_mclinic_schedule_days"},
            new int[] {7},
            new int[] {R.layout.part_mclinic_schedule_days});
        // Views that have ids but no bound expressions take slots 8 to 16. The constructor casts
        // bindings[n] by these same numbers, so the two places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView2, 8);
        sViewsWithIds.put(R.id.appCompatTextView7, 9);
        sViewsWithIds.put(R.id.view3, 10);
        sViewsWithIds.put(R.id.appCompatTextView12, 11);
        sViewsWithIds.put(R.id.appCompatTextView13, 12);
        sViewsWithIds.put(R.id.startStandartSpinner, 13);
        sViewsWithIds.put(R.id.endStandartSpinner, 14);
        sViewsWithIds.put(R.id.saveScheduleButton, 15);
        sViewsWithIds.put(R.id.guideline, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchCompatandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes and copies isChecked into
        // vm.scheduleCustom. When vm or its scheduleCustom LiveData is null, the new state is
        // dropped and the view model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of vm.scheduleCustom
            boolean vmScheduleCustomGet = switchCompat.isChecked();
            // vm
            mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.scheduleCustom
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmScheduleCustom = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmScheduleCustom = vm.getScheduleCustom();

                if ((vmScheduleCustom) != (null)) {
                    // This LiveData change comes back through onChangeVmScheduleCustom as bit 0x1,
                    // so the next pass re-reads the value it just wrote.
                    vmScheduleCustom.setValue(((boolean) (vmScheduleCustomGet)));
                }
            }
        }
    };

    // bit set of pending bindings; starts with every bit set
    private long mDirtyFlags = -1L;

    /**
     * Used when the layout is inflated. mapBindings walks the view tree under root and fills a
     * 17-slot array using sIncludes and sViewsWithIds, and the private constructor then unpacks
     * that array.
     */
    public FragmentMclinicScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange.
        // Slots 3 (switch), 4 (RecyclerView) and 5 (Group) are the expression-bound views inside
        // the layout. The other slots hold id-only views or included bindings.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (mobi.renvelin.android.databinding.PartMclinicScheduleDaysBinding) bindings[7]
            , (mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Clearing the tags removes the binding tags that mapBindings read from the layout, so
        // these views keep no leftover tag.
        this.customScheduleRv.setTag(null);
        this.groupWaiting.setTag(null);
        // Links the included days binding to this one, so rebind requests from it are routed
        // through this binding.
        setContainedBinding(this.include1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.switchCompat.setTag(null);
        setContainedBinding(this.title);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Starts with a full pass. invalidateAll replaces the -1 start value with 0x80, the bit
        // that every section of executeBindings tests, and schedules the first run.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags mean: 0x1 scheduleCustom, 0x2 loadProgress, 0x4 days include, 0x8 days,
     * 0x10 app bar include, 0x20 vm set, 0x40 handler set, 0x80 everything. Plain assignment of
     * 0x80 is enough, because 0x80 is part of every mask tested in executeBindings. Both included
     * bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        title.invalidateAll();
        include1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or either included binding still has work. Local bits are
     * checked under the lock, and the children are asked outside it.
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
        if (include1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes variables by id: 27 sets the view model and 9 sets the handler. Any other id returns
     * false and changes nothing. A value of the wrong class makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel) variable);
        }
        else if (9 == variableId) {
            setHandler((mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in masks 0xa1, 0xa2 and 0xa8, so the next pass re-reads all three LiveData
     * fields from the new model and moves their observers to it. With null, the views fall back to
     * unchecked, not loading and no days.
     */
    @Override
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is tested only in mask 0xc0. A new handler is therefore only passed on to the
     * included days binding and touches no other view.
     */
    @Override
    public void setHandler(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * The owner is also passed to both included bindings. LiveData fields bound in these layouts
     * are only observed once a lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        include1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observed local field to one dirty bit: 0 scheduleCustom to 0x1, 1 loadProgress to
     * 0x2, 2 the days include to 0x4, 3 days to 0x8, 4 the app bar to 0x10. Returning true makes
     * the base class schedule a rebind. An unknown local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmScheduleCustom((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeInclude1((mobi.renvelin.android.databinding.PartMclinicScheduleDaysBinding) object, fieldId);
            case 3 :
                return onChangeVmDays((androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.Integer, mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem>>) object, fieldId);
            case 4 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets a bit. Any other fieldId returns false.
     * The four handlers below follow the same pattern.
     */
    private boolean onChangeVmScheduleCustom(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmScheduleCustom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bits 0x4 and 0x10 are not in any mask in executeBindings. They only make hasPendingBindings
     * report work; the included bindings themselves are run by executeBindingsOn at the end of
     * each pass.
     */
    private boolean onChangeInclude1(mobi.renvelin.android.databinding.PartMclinicScheduleDaysBinding Include1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmDays(androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.Integer, mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem>> VmDays, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarCloseBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Writes each view whose inputs changed, one section per mask. Example: a loadProgress change
     * sets 0x2, which matches 0xab and 0xa2. Only loadProgress is read, and only the progress bar
     * and content layout are updated. The scheduleCustom and days sections are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmScheduleCustomGet = null;
        int vmScheduleCustomGetViewVISIBLEViewGONE = 0;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgressGet = null;
        int vmLoadProgressGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmScheduleCustomGetAndroidxDatabindingViewDataBindingSafeUnboxVmScheduleCustomGet = null;
        int vmLoadProgressGetViewGONEViewVISIBLE = 0;
        int vmScheduleCustomGetViewGONEViewVISIBLE = 0;
        mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleFragment handler = mHandler;
        java.util.Map<java.lang.Integer, mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem> javaUtilMapNull = null;
        java.lang.Boolean vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet = null;
        androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.Integer, mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem>> vmDaysGet = null;

        // 0xab is 0x80|0x20|0x8|0x2|0x1, covering every change that needs a value from the view
        // model.
        if ((dirtyFlags & 0xabL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.scheduleCustom
                        vmScheduleCustomGet = vm.getScheduleCustom();
                    }
                    // Points local field 0 at the current scheduleCustom LiveData, or at nothing
                    // when vm is null, so later value changes reach onChangeVmScheduleCustom.
                    updateLiveDataRegistration(0, vmScheduleCustomGet);


                    // A null LiveData or a null value stays null here, and safeUnbox turns it into
                    // false. An unset scheduleCustom therefore behaves as unchecked.
                    if (vmScheduleCustomGet != null) {
                        // read vm.scheduleCustom.getValue()
                        vmScheduleCustomGetAndroidxDatabindingViewDataBindingSafeUnboxVmScheduleCustomGet = vmScheduleCustomGet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.scheduleCustom.getValue())
                    vmScheduleCustomGetAndroidxDatabindingViewDataBindingSafeUnboxVmScheduleCustomGet = androidx.databinding.ViewDataBinding.safeUnbox(vmScheduleCustomGetAndroidxDatabindingViewDataBindingSafeUnboxVmScheduleCustomGet);
                if((dirtyFlags & 0xa1L) != 0) {
                    if(vmScheduleCustomGetAndroidxDatabindingViewDataBindingSafeUnboxVmScheduleCustomGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.scheduleCustom.getValue()) ? View.VISIBLE : View.GONE
                    vmScheduleCustomGetViewVISIBLEViewGONE = ((vmScheduleCustomGetAndroidxDatabindingViewDataBindingSafeUnboxVmScheduleCustomGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.scheduleCustom.getValue()) ? View.GONE : View.VISIBLE
                    vmScheduleCustomGetViewGONEViewVISIBLE = ((vmScheduleCustomGetAndroidxDatabindingViewDataBindingSafeUnboxVmScheduleCustomGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same steps for loadProgress on local field 1. True shows the progress bar and hides
            // the content layout; false or null does the reverse.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.loadProgress
                        vmLoadProgressGet = vm.getLoadProgress();
                    }
                    updateLiveDataRegistration(1, vmLoadProgressGet);


                    if (vmLoadProgressGet != null) {
                        // read vm.loadProgress.getValue()
                        vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet = vmLoadProgressGet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.getValue())
                    vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet);
                if((dirtyFlags & 0xa2L) != 0) {
                    if(vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.getValue()) ? View.VISIBLE : View.GONE
                    vmLoadProgressGetViewVISIBLEViewGONE = ((vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.getValue()) ? View.GONE : View.VISIBLE
                    vmLoadProgressGetViewGONEViewVISIBLE = ((vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // days is read but not unboxed. A null vm, LiveData or value passes null on to the
            // included days binding.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.days
                        vmDaysGet = vm.getDays();
                    }
                    updateLiveDataRegistration(3, vmDaysGet);


                    if (vmDaysGet != null) {
                        // read vm.days.getValue()
                        javaUtilMapNull = vmDaysGet.getValue();
                    }
            }
        }

        // batch finished

        if ((dirtyFlags & 0xa1L) != 0) {

            // Example: scheduleCustom true gives customScheduleRv VISIBLE, groupWaiting GONE and
            // the switch checked; false or null gives the reverse.
            // CompoundButtonBindingAdapter.setChecked leaves the switch alone when it already has
            // that state, so this write does not fire the inverse listener again.
            this.customScheduleRv.setVisibility(vmScheduleCustomGetViewVISIBLEViewGONE);
            this.groupWaiting.setVisibility(vmScheduleCustomGetViewGONEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, vmScheduleCustomGetAndroidxDatabindingViewDataBindingSafeUnboxVmScheduleCustomGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.include1.setDays(javaUtilMapNull);
        }
        // Runs on 0x40 or 0x80, so the handler is passed on whenever it is set or the whole
        // binding is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.include1.setHandler(handler);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // mboundView1 is the ProgressBar and mboundView2 is the ConstraintLayout holding the
            // days include, so exactly one of them is visible.
            this.mboundView1.setVisibility(vmLoadProgressGetViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(vmLoadProgressGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on a full pass (0x80). The listener reads mVm each time it fires, so
            // it keeps working after setVm without being attached again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompatandroidCheckedAttrChanged);
        }
        // The included bindings run last, after handler and days have been pushed into include1,
        // so the days layout sees the new values in the same pass.
        executeBindingsOn(title);
        executeBindingsOn(include1);
    }
}
