/*
 * Switches between a progress bar and the visits RecyclerView according to the view model's
 * visitsLoading LiveData. setVm, a change on that LiveData via onFieldChange, and invalidateAll
 * each set a dirty bit and request a rebind. executeBindings takes the bits under lock, renews the
 * LiveData registration, reads the loading flag and sets the two visibilities so that exactly one
 * of the two views is VISIBLE.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPatientCardVisitsBindingImpl extends FragmentPatientCardVisitsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views (slots 0 to 2) are found through the tags cleared in the
        // constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentPatientCardVisitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, progress bar and RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPatientCardVisitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, vm.visitsLoading under local id 0; slot 2 is the
        // RecyclerView.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.patientCardVisitsRv.setTag(null);
        // Links the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        // Forces a first pass so the visibilities are set before any LiveData change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which lies inside the 0x7 mask, so the next pass recomputes both
                // visibilities.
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
        // Only variable id 27 is accepted; any other id returns false.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel Vm) {
        // The model is stored before bit 0x2 is set, so the next pass sees it; repeated calls
        // before a pass merge into one.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; returning true
                // makes the runtime request a rebind.
                return onChangeVmVisitsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisitsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmVisitsLoading, int fieldId) {
        // Only a whole-value change (field id 0) marks the binding dirty.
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
        // Copying and clearing under the lock keeps a change that arrives mid-pass for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmVisitsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmVisitsLoadingGetValue = false;
        int visAndInvis = 0;
        int invisAndVis = 0;
        mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVisitsLoading = null;
        boolean valueFalse = false;

        // Any of the model, LiveData or invalidate bits triggers a full recompute.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves the LiveData null; registration at local id 0 is then
                // cleared and the value reads as null.
                if (vm != null) {
                    // read vm.visitsLoading
                    vmVisitsLoading = vm.getVisitsLoading();
                }
            // Renews the observation each pass so a model that returns a different LiveData is
            // followed.
            updateLiveDataRegistration(0, vmVisitsLoading);

                if (vmVisitsLoading != null) {
                    // read vm.visitsLoading.getValue()
                    vmVisitsLoadingGetValue = vmVisitsLoading.getValue();
                }
            // read safeUnbox(vm.visitsLoading.getValue())
            androidxDatabindingViewDataBindingSafeUnboxVmVisitsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVisitsLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmVisitsLoadingGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read !safeUnbox(vm.visitsLoading.getValue())
                valueFalse = !androidxDatabindingViewDataBindingSafeUnboxVmVisitsLoadingGetValue;
                // read safeUnbox(vm.visitsLoading.getValue()) ? View.VISIBLE : View.GONE
                visAndInvis = ((androidxDatabindingViewDataBindingSafeUnboxVmVisitsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x7L) != 0) {
                if(valueFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read !safeUnbox(vm.visitsLoading.getValue()) ? View.VISIBLE : View.GONE
            invisAndVis = ((valueFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

    if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null value into false, so with no data the list is VISIBLE and the
            // progress bar GONE; with true, as traced, visAndInvis is VISIBLE and invisAndVis is
            // GONE.
            this.mboundView1.setVisibility(visAndInvis);
            this.patientCardVisitsRv.setVisibility(invisAndVis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.visitsLoading
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): !safeUnbox(vm.visitsLoading.getValue()) ? View.VISIBLE : View.GONE (false)
        flag 4 (0x10L): !safeUnbox(vm.visitsLoading.getValue()) ? View.VISIBLE : View.GONE (true)
        flag 5 (0x20L): safeUnbox(vm.visitsLoading.getValue()) ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): safeUnbox(vm.visitsLoading.getValue()) ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
