/*
 * Connects the add-prescription layout to an AddPrescriptionViewModel. Two edit texts, the
 * duration field and the schedule field in slot 4, write typed text back into the view model's
 * LiveData, while the selected medicine's title and the start date are shown one way only.
 * Observers registered in executeBindings set bits in mDirtyFlags through onFieldChange, setVm
 * sets the vm bit and invalidateAll sets the full-rebind bit. Each of these triggers a rebind that
 * reads only the LiveData whose mask matches. The included app bar binding shares the lifecycle
 * owner and is executed at the end of each pass.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.BR;
import mobi.renvelin.android.R;

public class FragmentMclinicAddPrescriptionBindingImpl extends FragmentMclinicAddPrescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the root (slot 0) includes the app bar layout, whose binding is placed in
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {5},
            new int[] {R.layout.layout_app_bar_back_fix});
        // Only saveDrug is found by id, in slot 6; no value is bound to it in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saveDrug, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Schedule field, slot 4; kept privately because the base class exposes no field for it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener endTextViewandroidTextAttrChanged = new InverseBindingListener() {
        // Copies each text change in endTextView into vm.medicineTakeDuration. If vm or that
        // LiveData is null, the text is not stored.
        @Override
        public void onChange() {
            // InverseBindingAdapter attribute
            String vmMedicineTakeDurationGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(endTextView);
            // vm
            mobi.renvelin.android.ui.screens.mclinic.consultation.AddPrescriptionViewModel vm = mVm;
            // vm != null
            boolean vmMedicineTakeDurationJavaLangObjectNull = false;
            // vm.medicineTakeDuration
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMedicineTakeDuration = null;
            // vm.medicineTakeDuration != null
            boolean vmMedicineTakeDurationGetValueJavaLangObjectNull = false;



            vmMedicineTakeDurationJavaLangObjectNull = (vm) != (null);
            if (vmMedicineTakeDurationJavaLangObjectNull) {


                vmMedicineTakeDuration = vm.getMedicineTakeDuration();

                vmMedicineTakeDurationGetValueJavaLangObjectNull = (vmMedicineTakeDuration) != (null);
                if (vmMedicineTakeDurationGetValueJavaLangObjectNull) {




                    // LiveData.setValue requires the main thread, which is where text watcher
                    // callbacks run.
                    vmMedicineTakeDuration.setValue(((java.lang.String) (vmMedicineTakeDurationGetValue)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the slot-4 field and vm.schedule.
        @Override
        public void onChange() {
            // InverseBindingAdapter attribute
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // vm
            mobi.renvelin.android.ui.screens.mclinic.consultation.AddPrescriptionViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.schedule
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSchedule = null;
            // vm.schedule != null
            boolean vmScheduleJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSchedule = vm.getSchedule();

                vmScheduleJavaLangObjectNull = (vmSchedule) != (null);
                if (vmScheduleJavaLangObjectNull) {




                    vmSchedule.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentMclinicAddPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7-slot array from binding tags, sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicAddPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches onFieldChange cases 0 to 4. Slot 3 is the end field, 6 the save button, 1
        // the medicine title, 2 the start date and 5 the app bar binding.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[5]
            );
        // Clears the tags that mapBindings used to find the bound views; saveDrug was found by id
        // and has no tag to clear.
        this.endTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.searchAutoCompleteView.setTag(null);
        this.startTextView.setTag(null);
        // Routes the app bar binding's rebind requests through this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        // Sets the flags to 0x40, which every mask below includes, so the first pass reads
        // everything and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit here, because this layout uses one more observed
                // field than the conclusion screen.
                mDirtyFlags = 0x40L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the included app bar binding has unprocessed bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 maps to the view model; false for other ids means the variable is not used by
        // this layout.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.consultation.AddPrescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of masks 0x61, 0x62, 0x64 and 0x68, so the next pass re-reads all four
     * LiveData and moves the observers onto the new model's objects.
     */
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.consultation.AddPrescriptionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the app bar binding the same lifecycle owner for its observers.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration indexes: 0 duration, 1 selected medicine, 2
        // start date, 3 schedule; 4 is the app bar.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMedicineTakeDuration((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedMedicine((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.Medicine>) object, fieldId);
            case 2 :
                return onChangeVmStartDate((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 3 :
                return onChangeVmSchedule((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMedicineTakeDuration(androidx.lifecycle.MutableLiveData<java.lang.String> VmMedicineTakeDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedMedicine(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.Medicine> VmSelectedMedicine, int fieldId) {
        // Bit 0x2 matches mask 0x62, so only the medicine title is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartDate(androidx.lifecycle.MutableLiveData<java.util.Calendar> VmStartDate, int fieldId) {
        // Bit 0x4 matches mask 0x64, so only the start date text is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSchedule(androidx.lifecycle.MutableLiveData<java.lang.String> VmSchedule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding Title, int fieldId) {
        // Bit 0x10 is in none of the masks checked below; the app bar is refreshed through
        // executeBindingsOn instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so updates made during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMedicineTakeDurationGetValue = null;
        java.lang.String vmSelectedMedicineGetValueMedicineGetFullTitle = null;
        mobi.renvelin.android.ui.screens.mclinic.consultation.AddPrescriptionViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMedicineTakeDuration = null;
        java.util.Calendar vmStartDateGetValue = null;
        java.lang.String vmScheduleGetValue = null;
        androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.Medicine> vmSelectedMedicine = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSchedule = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> vmStartDate = null;
        mobi.renvelin.android.model.entities.Medicine vmSelectedMedicineGetValue = null;

        // 0x6f is every data bit (0x1, 0x2, 0x4, 0x8), plus the vm bit 0x20 and the full-rebind
        // bit 0x40.
        if ((dirtyFlags & 0x6fL) != 0) {



                if ((dirtyFlags & 0x61L) != 0) {

                        if (vm != null) {
                            // read vm.medicineTakeDuration
                            vmMedicineTakeDuration = vm.getMedicineTakeDuration();
                        }
                        // Re-registering replaces whatever slot 0 observed before, even when the
                        // new value is null.
                        updateLiveDataRegistration(0, vmMedicineTakeDuration);


                        if (vmMedicineTakeDuration != null) {
                            // read vm.medicineTakeDuration.getValue()
                            vmMedicineTakeDurationGetValue = vmMedicineTakeDuration.getValue();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (vm != null) {
                            // read vm.selectedMedicine
                            vmSelectedMedicine = vm.getSelectedMedicine();
                        }
                        updateLiveDataRegistration(1, vmSelectedMedicine);


                        if (vmSelectedMedicine != null) {
                            // read vm.selectedMedicine.getValue()
                            vmSelectedMedicineGetValue = vmSelectedMedicine.getValue();
                        }


                        // With no selected medicine, the title stays null and the search field is
                        // cleared.
                        if (vmSelectedMedicineGetValue != null) {
                            // read vm.selectedMedicine.getValue().getFullTitle()
                            vmSelectedMedicineGetValueMedicineGetFullTitle = vmSelectedMedicineGetValue.getFullTitle();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vm != null) {
                            // read vm.startDate
                            vmStartDate = vm.getStartDate();
                        }
                        updateLiveDataRegistration(2, vmStartDate);


                        if (vmStartDate != null) {
                            // read vm.startDate.getValue()
                            vmStartDateGetValue = vmStartDate.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vm != null) {
                            // read vm.schedule
                            vmSchedule = vm.getSchedule();
                        }
                        updateLiveDataRegistration(3, vmSchedule);


                        if (vmSchedule != null) {
                            // read vm.schedule.getValue()
                            vmScheduleGetValue = vmSchedule.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTextView, vmMedicineTakeDurationGetValue);
        }
        // Watchers are attached once, on a full rebind; they read mVm when they fire, so later
        // setVm calls do not need to reattach them.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, endTextViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmScheduleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchAutoCompleteView, vmSelectedMedicineGetValueMedicineGetFullTitle);
        }
        // setDateToText receives null whenever vm, startDate or its value is null; how that is
        // displayed is decided by that adapter.
        if ((dirtyFlags & 0x64L) != 0) {

            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.setDateToText(this.startTextView, vmStartDateGetValue);
        }
        // Runs the app bar's pending bindings after this layout's views have been written.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.medicineTakeDuration
        flag 1 (0x2L): vm.selectedMedicine
        flag 2 (0x4L): vm.startDate
        flag 3 (0x8L): vm.schedule
        flag 4 (0x10L): title
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
