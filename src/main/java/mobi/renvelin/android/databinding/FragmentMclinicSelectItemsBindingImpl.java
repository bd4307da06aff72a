/*
 * Implements the select-items binding. It unpacks the inflated tree into six slots, watches the
 * view model's isLoading LiveData and the included app bar, and switches between a content
 * container and a progress bar. setVm and LiveData callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock, re-reads
 * vm.isLoading, moves the LiveData observer, sets the two visibilities and runs the included title
 * binding. Bit 0x1 marks an isLoading change, 0x2 a title change, 0x4 a new view model and 0x8 a
 * full invalidation.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.ui.screens.mclinic.list_select.MclinicSelectItemsViewModel;

public class FragmentMclinicSelectItemsBindingImpl extends FragmentMclinicSelectItemsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The include inside the root (index 0) fills slot 3 with the
        // layout_app_bar_back_fix binding, which becomes title.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {3},
            new int[] {mobi.renvelin.android.R.layout.layout_app_bar_back_fix});
        // Views that have an id but no expressions are found by id and go into slots 4 and 5.
        // Slots 0 to 2 are the tagged views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mobi.renvelin.android.R.id.filterSpecializationsEditText, 4);
        sViewsWithIds.put(mobi.renvelin.android.R.id.specializationRv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentMclinicSelectItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the Object[6] that the private constructor
        // unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicSelectItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2: field 0 is vm.isLoading and field 1 is the title binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that it is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // Marks title as nested in this binding, so a rebind requested by the included layout is
        // routed through this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        // Starts the first full bind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits instead of ORing them in. 0x8 alone matches the 0xd
                // mask in executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x8L;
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
        // Work is pending if either this binding's flags or the included title's bindings are
        // outstanding.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27, the same id that setVm notifies, is accepted. Any other id returns
        // false, so the caller can tell the variable is not part of this layout. A value of
        // another type makes the cast throw ClassCastException.
        if (27 == variableId) {
            setVm((MclinicSelectItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MclinicSelectItemsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls inside the 0xd mask, so the next pass re-reads isLoading from the new
            // model, or uses false if Vm is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings, and the unchecked
                // cast relies on that registration.
                return onChangeVmIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other id is ignored and reported as
        // unhandled.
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
                    // 0x2 lies outside the 0xd mask, so a title change does not recompute this
                    // binding's visibilities. The title rebinds itself through executeBindingsOn.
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
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoadingVmValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLoading = null;
        int viewInternalNotLoadingViewSpecializationProgressVISIBLEViewSpecializationRvGONE = 0;
        int viewInternalLoadingViewSpecializationProgressGONEViewSpecializationRvVISIBLE = 0;
        mobi.renvelin.android.ui.screens.mclinic.list_select.MclinicSelectItemsViewModel vm = mVm;
        java.lang.Boolean vmIsLoading = null;

        // 0xd covers isLoading (0x1), a new vm (0x4) and full invalidation (0x8), but not the
        // title bit.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.isLoading
                    VmIsLoading = vm.isLoading();
                }
                // Moves the local-field-0 observer onto the current LiveData. With a null vm it
                // passes null, which drops the earlier registration.
                updateLiveDataRegistration(0, VmIsLoading);


                // A LiveData with no value yet returns null, and safeUnbox turns that into false.
                if (VmIsLoading != null) {
                    // read vm.isLoading.getValue()
                    vmIsLoading = VmIsLoading.getValue();
                }
            // read safeUnbox(vm.isLoading.getValue())
            isLoadingVmValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoading);
            if((dirtyFlags & 0xdL) != 0) {
                if(isLoadingVmValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(vm.isLoading.getValue()) ? View.GONE : View.VISIBLE
                viewInternalNotLoadingViewSpecializationProgressVISIBLEViewSpecializationRvGONE = ((isLoadingVmValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(vm.isLoading.getValue()) ? View.VISIBLE : View.GONE
                viewInternalLoadingViewSpecializationProgressGONEViewSpecializationRvVISIBLE = ((isLoadingVmValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: isLoading true makes the container in mboundView1 GONE and the ProgressBar
            // in mboundView2 VISIBLE. False, a null value or a null vm gives the reverse.
            this.mboundView1.setVisibility(viewInternalNotLoadingViewSpecializationProgressVISIBLEViewSpecializationRvGONE);
            this.mboundView2.setVisibility(viewInternalLoadingViewSpecializationProgressGONEViewSpecializationRvVISIBLE);
        }
        // Runs the included app bar's bindings on every pass, whatever the dirty bits were.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
