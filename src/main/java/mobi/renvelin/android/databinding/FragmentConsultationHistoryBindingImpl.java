/*
 * Binds the consultation history screen. It maps the inflated layout into a root LinearLayout, a
 * ProgressBar, a RecyclerView and an included app bar binding. It then keeps the ProgressBar's
 * visibility in step with the view model's loadProgress LiveData. setVm and the LiveData and title
 * observers each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views the bits touch, always running the
 * included title binding as well.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentConsultationHistoryBindingImpl extends FragmentConsultationHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound views in all; the included app bar sits inside view 0, the root, and takes
        // slot 2 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {2},
            new int[] {mobi.renvelin.android.R.layout.layout_app_bar_back_fix});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by its id and placed in slot
        // 3.
        sViewsWithIds.put(mobi.renvelin.android.R.id.consultationHistoryRv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentConsultationHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentConsultationHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the loadProgress LiveData and slot 1 for the
        // title binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[2]
            );
        // bind starting views
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x8, a bit inside the 0xd mask in
                // executeBindings, so the progress bar is always recomputed.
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
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id for vm; any other id is left alone and reported with false.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.calendar.visit.fragments.ConsultationHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.calendar.visit.fragments.ConsultationHistoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks a new view model, which makes executeBindings fetch its loadProgress
            // LiveData again.
            mDirtyFlags |= 0x4L;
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
        // fieldId 0 means the whole object changed; narrower property ids are ignored. Here 0x1 is
        // set so the LiveData's new value is read on the next pass.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x2 lies outside the 0xd mask, so a title change leaves the progress bar alone and
            // only the included binding is executed.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmLoadProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgress1 = null;
        boolean vmLoadProgressSafeUnbox = false;
        mobi.renvelin.android.ui.screens.calendar.visit.fragments.ConsultationHistoryViewModel vm = mVm;

        // 0xd covers 0x1 (LiveData value), 0x4 (new vm) and 0x8 (full invalidation). Example:
        // setVm gives 0x4, and 0x4 & 0xd is nonzero, so loadProgress is read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.loadProgress
                    vmLoadProgress1 = vm.getLoadProgress();
                }
                // Points observer slot 0 at the current LiveData; with a null vm this passes null,
                // so no LiveData is watched until a vm is set.
                updateLiveDataRegistration(0, vmLoadProgress1);


                if (vmLoadProgress1 != null) {
                    // read vm.loadProgress.getValue()
                    vmLoadProgress = vmLoadProgress1.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.getValue())
                vmLoadProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgress);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null value into false, so the bar stays GONE until loadProgress
            // holds true; TRUE gives VISIBLE, while null or FALSE give GONE.
            this.mboundView1.setVisibility(vmLoadProgressSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
