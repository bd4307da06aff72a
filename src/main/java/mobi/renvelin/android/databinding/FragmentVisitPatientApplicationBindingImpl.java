/*
 * Binds a layout whose only data-driven view is a text view showing the description of the visit
 * held in the view model's visit LiveData. The constructor maps the inflated views into an array,
 * hands them to the superclass and schedules a first rebind. setVm and LiveData change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * walks vm → visit → value → visit → description with null checks, re-registers the LiveData
 * observer and writes the text. Every read and write of mDirtyFlags is synchronized on the
 * binding.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteViewModel;

public class FragmentVisitPatientApplicationBindingImpl extends FragmentVisitPatientApplicationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slots 2 and 3 hold views that are reached
        // by id, while slots 0 and 1, the root and the bound text view, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageWrapper, 2);
        sViewsWithIds.put(R.id.visitFilesRv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentVisitPatientApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each index 0–3 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVisitPatientApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, matching the single LiveData tracked as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the view's tag once the view has been captured in the bindings array.
        this.appCompatTextView32.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned, so the first executeBindings pass can write to
        // appCompatTextView32 even before any vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x4 alone still passes the 0x7 mask in
                // executeBindings, so every expression is recomputed.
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
            // Flag 1 marks a new vm, so the next pass reads that vm's visit and moves the LiveData
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...) in executeBindings.
                return onChangeVmVisit((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.ItemVisit>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisit(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.ItemVisit> VmVisit, int fieldId) {
        // Only fieldId 0 sets flag 0; any other id leaves the flags untouched and reports no
        // change.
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
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVisitVisitDescription = null;
        mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.visits.ItemVisit> vmVisit = null;
        mobi.renvelin.android.model.entities.visits.ItemVisit vmVisitGetValue = null;
        mobi.renvelin.android.model.entities.visits.Visit vmVisitGetValueVisit = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.visit
                    vmVisit = vm.getVisit();
                }
                // Runs even when vmVisit is null, so replacing the vm with null or with one that
                // has no visit drops the previous LiveData's observer.
                updateLiveDataRegistration(0, vmVisit);


                if (vmVisit != null) {
                    // read vm.visit.getValue()
                    vmVisitGetValue = vmVisit.getValue();
                }


                if (vmVisitGetValue != null) {
                    // read vm.visit.getValue().visit
                    vmVisitGetValueVisit = vmVisitGetValue.getVisit();
                }


                // A null at any link leaves the description null, and the text view is then set to
                // null.
                if (vmVisitGetValueVisit != null) {
                    // read vm.visit.getValue().visit.description
                    vmVisitVisitDescription = vmVisitGetValueVisit.getDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView32, vmVisitVisitDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.visit
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
