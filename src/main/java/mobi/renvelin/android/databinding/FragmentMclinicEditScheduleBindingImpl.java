/*
 * Keeps the edit-schedule screen's views in step with an MclinicScheduleEditViewModel and an
 * MclinicScheduleEditFragment handler, using a bit mask of dirty flags. Setters and LiveData
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then copies and clears
 * the mask, re-reads only the LiveData whose bits are set, and writes visibility, checked state
 * and days into the views and into the included day-list binding. The switch also writes back: its
 * checked listener copies the user's toggle into vm.scheduleCustom. The app-bar and day-list
 * includes are nested bindings, and this class forwards invalidation, lifecycle owner and
 * execution to them.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentMclinicEditScheduleBindingImpl extends FragmentMclinicEditScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total number of binding slots (indexes 0 to 16), which mapBindings fills from
        // the layout, the includes and sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view in slot 0 hosts the app-bar include, whose binding goes in slot 6. Below, the
        // view in slot 2 hosts the days include, whose binding goes in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_close"},
            new int[] {6},
            new int[] {R.layout.layout_app_bar_close});
        sIncludes.setIncludes(2, 
            new String[] {"part_mclinic_schedule_days"},
            new int[] {7},
            new int[] {R.layout.part_mclinic_schedule_days});
        // Views that have an id but no binding expression get fixed slots 8 to 16, so the
        // constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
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
    // listeners
    private InverseBindingListener switchCompatandroidCheckedAttrChanged = new InverseBindingListener() {
        // Fires when the switch's checked state changes and stores isChecked into
        // vm.scheduleCustom. It does nothing when vm or its LiveData is null. Setting the value
        // marks flag 0x1 through onChangeVmScheduleCustom, so the next pass re-applies setChecked
        // with the same value.
        @Override
        public void onChange() {
            // Inverse of vm.scheduleCustom.value
            boolean vmScheduleCustomValue = switchCompat.isChecked();
            // vm.scheduleCustom
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmScheduleCustom = null;
            // vm
            mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleEditViewModel vm = mVm;
            // vm.scheduleCustom != null
            boolean vmScheduleCustomJavaLangObjectNull = false;



            // One boolean serves both null checks, first on vm and then on its LiveData.
            vmScheduleCustomJavaLangObjectNull = (vm) != (null);
            if (vmScheduleCustomJavaLangObjectNull) {


                vmScheduleCustom = vm.getScheduleCustom();

                vmScheduleCustomJavaLangObjectNull = (vmScheduleCustom) != (null);
                if (vmScheduleCustomJavaLangObjectNull) {




                    vmScheduleCustom.setValue(((boolean) (vmScheduleCustomValue)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view tree and returns the 17-element array that the private
     * constructor unpacks.
     */
    public FragmentMclinicEditScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17,
            sIncludes, sViewsWithIds));
    }
    private FragmentMclinicEditScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching localFieldId 0 to 4 in onFieldChange.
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
        // Tags that were only used to locate these views during mapping are cleared.
        this.customScheduleRv.setTag(null);
        this.groupWaiting.setTag(null);
        // Registers the included day-list binding as a child of this one.
        setContainedBinding(this.include1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.switchCompat.setTag(null);
        setContainedBinding(this.title);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind at the end of construction, once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind flag. Every section mask in executeBindings contains it
                // (0xab, 0xa1, 0xa2, 0xa8, 0xc0, 0x80), so plain assignment still refreshes every
                // view.
                mDirtyFlags = 0x80L;
        }
        // The includes keep their own flags, so they are invalidated separately.
        title.invalidateAll();
        include1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own flag is set or if either included binding has pending work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 and 9 are the variable ids also passed to notifyPropertyChanged for vm and handler.
        // Any other id returns false, telling the caller that this layout lacks that variable.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleEditViewModel) variable);
        }
        else if (9 == variableId) {
            setHandler((mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleEditFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleEditViewModel Vm) {
        // Flag 0x20 is part of masks 0xa1, 0xa2 and 0xa8, so a new vm re-reads all three LiveData
        // and re-registers their observers.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleEditFragment Handler) {
        // Flag 0x40 appears only in mask 0xc0, so a new handler only updates include1's handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the includes so their LiveData observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        include1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 is scheduleCustom, 1 is
        // loadProgress and 3 is days. Slots 2 and 4 are the included bindings. Unknown ids return
        // false.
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
     * Each handler below reacts only to fieldId 0, which means the whole observed object changed.
     * It sets that slot's dirty bit and returns true. Any other fieldId returns false and leaves
     * the mask untouched.
     */
    private boolean onChangeVmScheduleCustom(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmScheduleCustom, int fieldId) {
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
    private boolean onChangeInclude1(mobi.renvelin.android.databinding.PartMclinicScheduleDaysBinding Include1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDays(androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.Integer, mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem>> VmDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarCloseBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. Changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.Integer, mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem> vmDaysValue = null;
        int viewVISIBLEViewGONE = 0;
        int viewGONEViewVISIBLE = 0;
        boolean vmScheduleCustomValue = false;
        androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.Integer, mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem>> vmDays = null;
        java.lang.Boolean vmLoadProgressGetValue = null;
        int viewVISIBLEViewGONE1 = 0;
        int viewGONEViewVISIBLE1 = 0;
        boolean vmLoadProgressValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgress = null;
        java.lang.Boolean vmScheduleCustomGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmScheduleCustom = null;
        mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleEditViewModel vm = mVm;
        mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleEditFragment handler = mHandler;

        // 0xab joins flags 0x1, 0x2, 0x8, 0x20 and 0x80, meaning any LiveData change, a new vm or
        // a full rebind needs the vm reads below.
        if ((dirtyFlags & 0xabL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {

                if (vm != null) {
                    // read vm.scheduleCustom
                    vmScheduleCustom = vm.getScheduleCustom();
                }
                // Points slot 0 at the current LiveData, which is null when vm is null.
                updateLiveDataRegistration(0, vmScheduleCustom);

                if (vmScheduleCustom != null) {
                    // read vm.scheduleCustom.getValue()
                    vmScheduleCustomGetValue = vmScheduleCustom.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.scheduleCustom.getValue())
                vmScheduleCustomValue = androidx.databinding.ViewDataBinding.safeUnbox(vmScheduleCustomGetValue);
                // Because safeUnbox turns null into false, a missing vm or an unset value gives
                // this result: customScheduleRv GONE, groupWaiting VISIBLE and the switch
                // unchecked. The branch bits record which side of the ternaries was taken.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(vmScheduleCustomValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read vm.scheduleCustom.getValue() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((vmScheduleCustomValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.scheduleCustom.getValue() ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = ((vmScheduleCustomValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                if (vm != null) {
                    // read vm.loadProgress
                    vmLoadProgress = vm.getLoadProgress();
                }
                updateLiveDataRegistration(1, vmLoadProgress);

                if (vmLoadProgress != null) {
                    // read vm.loadProgress.getValue()
                    vmLoadProgressGetValue = vmLoadProgress.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.getValue())
                vmLoadProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgressGetValue);
                // With a null loadProgress value, this becomes false: the progress bar is GONE and
                // the content ConstraintLayout is VISIBLE.
                if((dirtyFlags & 0xa2L) != 0) {
                    if(vmLoadProgressValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // read vm.loadProgress.getValue() ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE1 = ((vmLoadProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.loadProgress.getValue() ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE1 = ((vmLoadProgressValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // vmDaysValue stays null when vm or days is null or unset, and include1 then receives
            // null.
            if ((dirtyFlags & 0xa8L) != 0) {

                if (vm != null) {
                    // read vm.days
                    vmDays = vm.getDays();
                }
                updateLiveDataRegistration(3, vmDays);

                if (vmDays != null) {
                    // read vm.days.getValue()
                    vmDaysValue = vmDays.getValue();
                }
            }
        }
        // Each write is guarded by the same mask that guarded its computation above, so only
        // freshly computed values are applied.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.customScheduleRv.setVisibility(viewVISIBLEViewGONE);
            this.groupWaiting.setVisibility(viewGONEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, vmScheduleCustomValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.include1.setDays(vmDaysValue);
        }
        // Only a new handler or a full rebind passes the handler to the day list, because the
        // handler does not depend on vm.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.include1.setHandler(handler);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The ProgressBar and the ConstraintLayout always get opposite visibilities, so
            // exactly one of them shows.
            this.mboundView1.setVisibility(viewVISIBLEViewGONE1);
            this.mboundView2.setVisibility(viewGONEViewVISIBLE1);
        }
        // The inverse listener never changes, so it is installed only on a full rebind, with no
        // plain OnCheckedChangeListener.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompatandroidCheckedAttrChanged);
        }
        // Included bindings run after the parent, so they see the days and handler just set on
        // include1.
        executeBindingsOn(title);
        executeBindingsOn(include1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.scheduleCustom
        flag 1 (0x2L): vm.loadProgress
        flag 2 (0x4L): include1
        flag 3 (0x8L): vm.days
        flag 4 (0x10L): title
        flag 5 (0x20L): vm
        flag 6 (0x40L): handler
        flag 7 (0x80L): full rebind
        flags 8-11 (0x100L-0x800L): branches of vm.loadProgress.getValue()
        flags 12-15 (0x1000L-0x8000L): branches of vm.scheduleCustom.getValue()
    flag mapping end*/
}
