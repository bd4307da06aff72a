/*
 * Implements the patient card info binding by gathering the layout's views into an array and then
 * copying fields of the view model's patient LiveData into text views whenever the binding is
 * marked dirty. There are three ways to mark it: setVm sets bit 0x2, a change on the observed
 * patient LiveData sets bit 0x1 through onFieldChange, and invalidateAll sets bit 0x4; each route
 * ends in a rebind request. executeBindings takes and clears the bits under the object lock, reads
 * the current patient value, builds display strings and writes them to the views. Because the
 * LiveData registration is renewed on every pass, the binding follows whichever LiveData the
 * current view model returns.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentPatientCardInfoBindingImpl extends FragmentPatientCardInfoBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id; for example
        // R.id.guideline2 maps to slot 10, so bindings[10] becomes guideline2. Slots 0 to 9 are
        // the views whose tags the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 10);
        sViewsWithIds.put(R.id.appCompatTextView33, 11);
        sViewsWithIds.put(R.id.appCompatTextView40, 12);
        sViewsWithIds.put(R.id.appCompatTextView35, 13);
        sViewsWithIds.put(R.id.appCompatTextView42, 14);
        sViewsWithIds.put(R.id.appCompatTextView37, 15);
        sViewsWithIds.put(R.id.appCompatTextView44, 16);
        sViewsWithIds.put(R.id.appCompatTextView39, 17);
        sViewsWithIds.put(R.id.appCompatTextView46, 18);
        sViewsWithIds.put(R.id.appCompatTextView48, 19);
        sViewsWithIds.put(R.id.view10, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 5 has no public field; it shows the blood type and is held privately so executeBindings
     * can set its text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public FragmentPatientCardInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, covering slots 0 through 20, the highest slot used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPatientCardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, vm.patient under local id 0. The casts follow the base
        // constructor's order, so appCompatTextView33 takes slot 11 from the id map while
        // appCompatTextView34 takes slot 1.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.view.View) bindings[20]
            );
        // Clears the tags that located these expression-bound views during mapping; only views
        // written by executeBindings appear in this list.
        this.appCompatTextView34.setTag(null);
        this.appCompatTextView36.setTag(null);
        this.appCompatTextView38.setTag(null);
        this.appCompatTextView41.setTag(null);
        this.appCompatTextView43.setTag(null);
        this.appCompatTextView45.setTag(null);
        this.appCompatTextView47.setTag(null);
        this.appCompatTextView49.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Forces the first full pass so the views show model data even before any LiveData change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits left from the all-ones start value are
                // dropped; 0x4 falls inside the 0x7 mask, so the next pass reruns every
                // expression.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value before the constructor's
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel Vm) {
        // The model is stored before the bit is set, so a pass that sees 0x2 also sees the new
        // model; several calls before one pass merge into one refresh because bits are ORed.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the bindable property under the same id 27 that setVariable
        // accepts.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; returning true tells the runtime a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPatient((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.Patient>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPatient(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.Patient> VmPatient, int fieldId) {
        // Only field id 0, the change of the whole LiveData value, marks the binding dirty; other
        // ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving during the pass sets a fresh
        // bit and causes a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.Patient> vmPatient = null;
        mobi.renvelin.android.model.entities.visits.Patient vmPatientGetValue = null;
        java.lang.String vmPatientGetValueDrugsInUse = null;
        java.lang.String vmPatientGetValueAllergies = null;
        java.lang.String vmPatientGetValueGrowth = null;
        int vmPatientGetValueGender = 0;
        int vmPatientGetValueYearsAge = 0;
        java.lang.String vmPatientGetValueRhesusFactor = null;
        java.lang.String vmPatientGetValueWeight = null;
        java.lang.String vmPatientGetValueBloodType = null;
        boolean vmPatientGetValueGrowthNotNull = false;
        boolean vmPatientGetValueWeightNotNull = false;
        int viewHelperGetUserGenderStringRes = 0;
        java.lang.String patientYearsText = null;
        java.lang.String viewHelperCalculateBmi = null;
        java.lang.String patientHeightText = null;
        java.lang.String patientWeightText = null;
        java.lang.String vmPatientGrowthText = null;
        java.lang.String vmPatientWeightText = null;

        // Mask 0x7 covers the patient LiveData, the model and the invalidate bits, so any of the
        // three causes a full re-read of every patient field.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model, vmPatient stays null, so the registration below is cleared
                // and every derived value keeps its default: strings null, gender and years 0.
                if (vm != null) {
                    // read vm.patient
                    vmPatient = vm.getPatient();
                }
            // Renews the observation every pass, so a model returning a different LiveData
            // replaces the previous one at local id 0.
            updateLiveDataRegistration(0, vmPatient);

                if (vmPatient != null) {
                    // read vm.patient.getValue()
                    vmPatientGetValue = vmPatient.getValue();
                }

                // A null patient value leaves all strings null and both ints 0, so the plural
                // lookup below runs with quantity 0.
                if (vmPatientGetValue != null) {
                    // read vm.patient.getValue().drugsInUse
                    vmPatientGetValueDrugsInUse = vmPatientGetValue.getDrugsInUse();
                    // read vm.patient.getValue().allergies
                    vmPatientGetValueAllergies = vmPatientGetValue.getAllergies();
                    // read vm.patient.getValue().growth
                    vmPatientGetValueGrowth = vmPatientGetValue.getGrowth();
                    // read vm.patient.getValue().gender
                    vmPatientGetValueGender = vmPatientGetValue.getGender();
                    // read vm.patient.getValue().yearsAge
                    vmPatientGetValueYearsAge = vmPatientGetValue.getYearsAge();
                    // read vm.patient.getValue().rhesusFactor
                    vmPatientGetValueRhesusFactor = vmPatientGetValue.getRhesusFactor();
                    // read vm.patient.getValue().weight
                    vmPatientGetValueWeight = vmPatientGetValue.getWeight();
                    // read vm.patient.getValue().bloodType
                    vmPatientGetValueBloodType = vmPatientGetValue.getBloodType();
                }

            // read vm.patient.getValue().growth != null
            vmPatientGetValueGrowthNotNull = (vmPatientGetValueGrowth) != (null);
            // read ViewHelper.getUserGenderStringRes(vm.patient.getValue().gender)
            viewHelperGetUserGenderStringRes = mobi.renvelin.android.ui.base.ViewHelper.getUserGenderStringRes(vmPatientGetValueGender);

            ((androidx.appcompat.widget.AppCompatTextView) this.appCompatTextView41).getResources().getQuantityString(R.plurals.patient_years,
                    vmPatientGetValueYearsAge, java.lang.Integer.valueOf(vmPatientGetValueYearsAge));

            // The age is both the plural quantity and the format argument; for an age of 3 the
            // plural form for 3 is chosen and filled with 3.
            patientYearsText = ((androidx.appcompat.widget.AppCompatTextView) this.appCompatTextView41).getResources().getQuantityString(R.plurals.patient_years,
                    vmPatientGetValueYearsAge, java.lang.Integer.valueOf(vmPatientGetValueYearsAge));
            // read ViewHelper.calculateBmi(vm.patient.getValue().weight, vm.patient.getValue().growth)
            viewHelperCalculateBmi = mobi.renvelin.android.ui.base.ViewHelper.calculateBmi(vmPatientGetValueWeight, vmPatientGetValueGrowth);
            // read vm.patient.getValue().weight != null
            vmPatientGetValueWeightNotNull = (vmPatientGetValueWeight) != (null);

            // Records in the local copy whether height is present, 0x10 if so and 0x8 if not,
            // which decides below whether the height string is formatted.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmPatientGetValueGrowthNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Same choice for weight: 0x40 when weight is present, 0x20 when it is null.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmPatientGetValueWeightNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // The height string is formatted only when growth is non-null, so the resource format is
        // never filled with null.
        if ((dirtyFlags & 0x10L) != 0) {
            // read resources.getString(R.string.patient_height, vm.patient.getValue().growth)
            patientHeightText = appCompatTextView36.getResources().getString(R.string.patient_height, vmPatientGetValueGrowth);
        }
        // Formats the weight string only under bit 0x40, that is when weight is non-null.
        if ((dirtyFlags & 0x40L) != 0) {
            // read resources.getString(R.string.patient_weight, vm.patient.getValue().weight)
            patientWeightText = appCompatTextView43.getResources().getString(R.string.patient_weight, vmPatientGetValueWeight);
        }

        // A missing value shows as "-": with growth null, bit 0x8 is set, patientHeightText stays
        // null and the height view gets "-".
        if ((dirtyFlags & 0x7L) != 0) {
            vmPatientGrowthText = ((vmPatientGetValueGrowthNotNull) ? (patientHeightText) : ("-"));
            vmPatientWeightText = ((vmPatientGetValueWeightNotNull) ? (patientWeightText) : ("-"));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Passes a string resource id from ViewHelper rather than text, so the gender is shown
            // through resources.
            this.appCompatTextView34.setText(viewHelperGetUserGenderStringRes);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // what it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView36, vmPatientGrowthText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView38, viewHelperCalculateBmi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView41, patientYearsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView43, vmPatientWeightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView45, vmPatientGetValueRhesusFactor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView47, vmPatientGetValueAllergies);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView49, vmPatientGetValueDrugsInUse);
            // Blood type goes to the private slot-5 view, which has no public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmPatientGetValueBloodType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.patient
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.patient.getValue().growth != null ? resources.getString(R.string.patient_height, vm.patient.getValue().growth) : "-" (false)
        flag 4 (0x10L): vm.patient.getValue().growth != null ? resources.getString(R.string.patient_height, vm.patient.getValue().growth) : "-" (true)
        flag 5 (0x20L): vm.patient.getValue().weight != null ? resources.getString(R.string.patient_weight, vm.patient.getValue().weight) : "-" (false)
        flag 6 (0x40L): vm.patient.getValue().weight != null ? resources.getString(R.string.patient_weight, vm.patient.getValue().weight) : "-" (true)
    flag mapping end*/
}
