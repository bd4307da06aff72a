/*
 * Fills the patient-data layout from the patient of vm.visit: gender, height, BMI, age, weight,
 * rhesus factor, allergies, drugs in use and blood type. The constructor maps 22 views and calls
 * invalidateAll to force a first pass. setVm and changes to the visit LiveData set bits in
 * mDirtyFlags. executeBindings takes and clears these bits, reads the patient fields through a
 * null-guarded chain, derives text through resources and ViewHelper, and writes all nine bound
 * views in one pass. Height and weight use extra bits in the local flag copy to decide whether a
 * formatted string is built or "-" is shown.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteViewModel;

public class FragmentVisitPatientDataBindingImpl extends FragmentVisitPatientDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views reached by id are listed, at slots 10–21; the root at slot 0 and the bound
        // text views at slots 1–9 are not listed.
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
        sViewsWithIds.put(R.id.consultationHistoryButton, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView bloodTypeView;

    public FragmentVisitPatientDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, covering indices 0–21 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentVisitPatientDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the base constructor, not slot order; for example
        // appCompatTextView33 gets bindings[11] and appCompatTextView34 gets bindings[1].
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
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (View) bindings[20]
            );
        // Tags are cleared on exactly the nine views that executeBindings writes: the eight listed
        // here and bloodTypeView below.
        this.appCompatTextView34.setTag(null);
        this.appCompatTextView36.setTag(null);
        this.appCompatTextView38.setTag(null);
        this.appCompatTextView41.setTag(null);
        this.appCompatTextView43.setTag(null);
        this.appCompatTextView45.setTag(null);
        this.appCompatTextView47.setTag(null);
        this.appCompatTextView49.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // bloodTypeView exists only in this class; slot 5 has no public field in the base class.
        this.bloodTypeView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.bloodTypeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies the 0x7 mask, so every field is recomputed on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: id of the "vm" variable
        if (27 == variableId) {
            setVm((VisitPatientRemoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable VisitPatientRemoteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 1 forces a re-read of the new vm's visit and moves the LiveData registration to
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisit((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.ItemVisit>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisit(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.ItemVisit> VmVisit, int fieldId) {
        // Only fieldId 0 sets flag 0; any other id is reported as no change.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock keeps changes that arrive mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVisitGetValuePatientAllergies = null;
        java.lang.String vmVisitGetValuePatientGrowth = null;
        java.lang.String vmVisitGetValuePatientWeight = null;
        java.lang.String patientYearsQuantityString = null;
        boolean vmVisitGetValuePatientGrowthNotNull = false;
        boolean vmVisitGetValuePatientWeightNotNull = false;
        java.lang.String viewHelperCalculateBmi = null;
        int viewHelperUserGenderStringRes = 0;
        java.lang.String vmVisitGetValuePatientDrugsInUse = null;
        java.lang.String vmVisitGetValuePatientBloodType = null;
        java.lang.String vmVisitGetValuePatientRhesusFactor = null;
        mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.ItemVisit> vmVisit = null;
                mobi.renvelin.android.model.entities.visits.ItemVisit vmVisitGetValue = null;
                mobi.renvelin.android.model.entities.visits.Patient vmVisitGetValuePatient = null;
                // Gender and age default to 0 when no patient is present, and these zeros still
                // flow into the plural lookup and getUserGenderStringRes below.
                int vmVisitGetValuePatientGender = 0;
                int vmVisitGetValuePatientYearsAge = 0;

                if (vm != null) {
                    // read vm.visit
                    vmVisit = vm.getVisit();
                }
                // Runs even with a null vmVisit, which unregisters the previously observed
                // LiveData.
                updateLiveDataRegistration(0, vmVisit);


                if (vmVisit != null) {
                    // read vm.visit.getValue()
                    vmVisitGetValue = vmVisit.getValue();
                }


                if (vmVisitGetValue != null) {
                    // read vm.visit.getValue().patient
                    vmVisitGetValuePatient = vmVisitGetValue.getPatient();
                }


                if (vmVisitGetValuePatient != null) {
                    // read vm.visit.getValue().patient.yearsAge
                    vmVisitGetValuePatientYearsAge = vmVisitGetValuePatient.getYearsAge();
                    // read vm.visit.getValue().patient.drugsInUse
                    vmVisitGetValuePatientDrugsInUse = vmVisitGetValuePatient.getDrugsInUse();
                    // read vm.visit.getValue().patient.growth
                    vmVisitGetValuePatientGrowth = vmVisitGetValuePatient.getGrowth();
                    // read vm.visit.getValue().patient.bloodType
                    vmVisitGetValuePatientBloodType = vmVisitGetValuePatient.getBloodType();
                    // read vm.visit.getValue().patient.rhesusFactor
                    vmVisitGetValuePatientRhesusFactor = vmVisitGetValuePatient.getRhesusFactor();
                    // read vm.visit.getValue().patient.weight
                    vmVisitGetValuePatientWeight = vmVisitGetValuePatient.getWeight();
                    // read vm.visit.getValue().patient.gender
                    vmVisitGetValuePatientGender = vmVisitGetValuePatient.getGender();
                    // read vm.visit.getValue().patient.allergies
                    vmVisitGetValuePatientAllergies = vmVisitGetValuePatient.getAllergies();
                }

            appCompatTextView41.getResources().getQuantityString(R.plurals.patient_years, vmVisitGetValuePatientYearsAge, Integer.valueOf(vmVisitGetValuePatientYearsAge));
            // The age both selects the plural form and fills the format argument; with no patient
            // the age is 0, so the string for 0 is shown.
            patientYearsQuantityString = appCompatTextView41.getResources().getQuantityString(R.plurals.patient_years, vmVisitGetValuePatientYearsAge, Integer.valueOf(vmVisitGetValuePatientYearsAge));
            // These null checks feed both the flag bits below and the "-" fallback, so the two
            // must stay in step.
            vmVisitGetValuePatientGrowthNotNull = (vmVisitGetValuePatientGrowth) != (null);
            vmVisitGetValuePatientWeightNotNull = (vmVisitGetValuePatientWeight) != (null);
            // Receives the raw weight and growth strings, either of which may be null when the
            // patient or the value is missing.
            viewHelperCalculateBmi = mobi.renvelin.android.ui.base.ViewHelper.calculateBmi(vmVisitGetValuePatientWeight, vmVisitGetValuePatientGrowth);
            // Returns a string resource id, which is passed to the int overload of setText further
            // down.
            viewHelperUserGenderStringRes = mobi.renvelin.android.ui.base.ViewHelper.getUserGenderStringRes(vmVisitGetValuePatientGender);

            if ((dirtyFlags & 0x7L) != 0) {
                // Sets bits only in the local copy: 0x40 means the height string is formatted
                // below, and 0x20 means "-" is chosen instead.
                if (vmVisitGetValuePatientGrowthNotNull) { dirtyFlags |= 0x40L; } else { dirtyFlags |= 0x20L; }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmVisitGetValuePatientWeightNotNull) { dirtyFlags |= 0x10L; } else { dirtyFlags |= 0x8L; }
            }
        }
        // Formatted only under 0x40, so a null growth never reaches the format; growth "180"
        // yields patient_height formatted with "180".
        java.lang.String patientHeightString = ((dirtyFlags & 0x40L) != 0)
                ? appCompatTextView36.getResources().getString(R.string.patient_height, vmVisitGetValuePatientGrowth) : null;
        // Same gating for weight under 0x10; when weight is null this stays null and is never
        // shown.
        java.lang.String patientWeightString = ((dirtyFlags & 0x10L) != 0)
                ? appCompatTextView43.getResources().getString(R.string.patient_weight, vmVisitGetValuePatientWeight) : null;
        java.lang.String patientHeightText = null;
        java.lang.String patientWeightText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // a missing value is shown as "-"
            patientHeightText = vmVisitGetValuePatientGrowthNotNull ? patientHeightString : "-";
            patientWeightText = vmVisitGetValuePatientWeightNotNull ? patientWeightString : "-";
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the int overload, so the resource id from getUserGenderStringRes is resolved as
            // a string resource.
            this.appCompatTextView34.setText(viewHelperUserGenderStringRes);
            // The adapter leaves the view untouched when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView36, patientHeightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView38, viewHelperCalculateBmi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView41, patientYearsQuantityString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView43, patientWeightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView45, vmVisitGetValuePatientRhesusFactor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView47, vmVisitGetValuePatientAllergies);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView49, vmVisitGetValuePatientDrugsInUse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bloodTypeView, vmVisitGetValuePatientBloodType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.visit
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): weight == null
        flag 4 (0x10L): weight != null
        flag 5 (0x20L): growth == null
        flag 6 (0x40L): growth != null
    flag mapping end*/
}
