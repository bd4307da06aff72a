/*
 * Keeps the conclusion screen's views in step with two LiveData fields of the view model: a
 * loading flag and the conclusion entity. Changes from those fields, from setVm or from
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under a lock, re-reads only the fields whose bits are set, and writes the
 * results to the views. The loading flag switches between the content container and the progress
 * bar, and the conclusion fills two text views. The included app bar binding is invalidated,
 * checked, rebound and given the lifecycle owner along with this one.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentMclinicViewConclusionBindingImpl extends FragmentMclinicViewConclusionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root and its four bound views take 0 to 4, the app bar include sits at
        // 5 inside the root at 0, and the five id-only views take 6 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {5},
            new int[] {R.layout.layout_app_bar_back_fix});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.diseasesRv, 7);
        sViewsWithIds.put(R.id.prescriptionRv, 8);
        sViewsWithIds.put(R.id.researchRv, 9);
        sViewsWithIds.put(R.id.conclusionImageRv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Bits: 0x1 loading flag changed, 0x2 app bar changed, 0x4 conclusion changed, 0x8 model
     * replaced, 0x10 everything. It starts with all bits set so nothing counts as clean before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentMclinicViewConclusionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array by the slot numbers set up
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicViewConclusionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed fields and matches cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags only served to find views during mapping; clearing them leaves no stale tag on the
        // views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        // Queues a first full pass; with no model yet, the content shows, the progress bar hides
        // and the texts get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, since 0x10 alone selects every block in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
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
        // Pending work in the app bar binding counts too, so this binding and its child report as
        // one unit.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable id is accepted; any other id returns false so the caller knows it
        // was not applied.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.consultation.ViewConclusionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.consultation.ViewConclusionViewModel Vm) {
        // The field is set before the bit, so the next pass reads the new model and moves the
        // LiveData registrations to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observer slot used in updateLiveDataRegistration to its dirty bit; returning
        // true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
            case 2 :
                return onChangeVmConclusion((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.ConsultationConclusion>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConclusion(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.ConsultationConclusion> VmConclusion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives
            // mid-pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.ui.screens.mclinic.consultation.ViewConclusionViewModel vm = mVm;
        java.lang.String vmConclusionPatientComplaintsValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgress = null;
        java.lang.String vmConclusionMedicalReportValue = null;
        boolean vmLoadProgressValue = false;
        mobi.renvelin.android.model.entities.ConsultationConclusion vmConclusionValue = null;
        int vmLoadProgressValueInt = 0;
        androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.ConsultationConclusion> vmConclusion = null;
        int vmLoadProgressBooleanViewVISIBLEViewGONE1 = 0;

        // 0x1d covers loading, conclusion, model and all. A change to the app bar alone (0x2)
        // reads nothing from the model.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.loadProgress
                    vmLoadProgress = vm.getLoadProgress();
                }
                // Registration runs even with null, which drops any observer left on a previous
                // model's LiveData.
                updateLiveDataRegistration(0, vmLoadProgress);


                // A missing LiveData leaves the flag false, so the content stays visible and the
                // progress bar stays hidden.
                if (vmLoadProgress != null) {
                    // read vm.loadProgress.getValue(), null counts as false
                    vmLoadProgressValue = ViewDataBinding.safeUnbox(vmLoadProgress.getValue());
                }


                // progress bar shown while loading
                vmLoadProgressValueInt = vmLoadProgressValue ? View.VISIBLE : View.GONE;
                // content hidden while loading
                vmLoadProgressBooleanViewVISIBLEViewGONE1 = (!vmLoadProgressValue ? View.VISIBLE : View.GONE);
            }
            // 0x1c covers conclusion, model and all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.conclusion
                        vmConclusion = vm.getConclusion();
                    }
                    updateLiveDataRegistration(2, vmConclusion);


                    if (vmConclusion != null) {
                        // read vm.conclusion.getValue()
                        vmConclusionValue = vmConclusion.getValue();
                    }


                    // With no conclusion value, both strings stay null and null is what the text
                    // views receive.
                    if (vmConclusionValue != null) {
                        // read vm.conclusion.getValue().getMedical_report()
                        vmConclusionMedicalReportValue = vmConclusionValue.getMedical_report();
                        // read vm.conclusion.getValue().getPatient_complaints()
                        vmConclusionPatientComplaintsValue = vmConclusionValue.getPatient_complaints();
                    }
            }
        }
        // Same mask as the read block, so the visibility values written here were computed in this
        // pass.
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: loadProgress true gives the container GONE and the progress bar VISIBLE;
            // false or null gives the reverse.
            this.mboundView1.setVisibility(vmLoadProgressBooleanViewVISIBLEViewGONE1);
            this.mboundView4.setVisibility(vmLoadProgressValueInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmConclusionPatientComplaintsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmConclusionMedicalReportValue);
        }
        // The app bar binding runs its own pass after this one's views, even when no bit here was
        // set.
        executeBindingsOn(title);
    }
}
