/*
 * Binds the first registration step's layout to a MclinicRegisterViewModel. The root LinearLayout
 * holds a RecyclerView, a ProgressBar and an included app-bar binding. setVm, invalidateAll and
 * the LiveData callbacks arriving through onFieldChange only OR a bit into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the same lock and sets both
 * views' visibility from vm.loadProgress. The loading flag drives the two views in opposite
 * directions, so after each pass that runs, one is VISIBLE and the other GONE.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentMclinicStep1BindingImpl extends FragmentMclinicStep1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four bound slots: the root at index 0 includes layout_app_bar_close, and that
        // binding is placed at index 3 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_close"},
            new int[] {3},
            new int[] {R.layout.layout_app_bar_close});
        // No views are looked up by id alone; every view this class touches has a bindings index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    /**
     * Every bit starts set, so pending work is reported even before the constructor's
     * invalidateAll narrows the flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    public FragmentMclinicStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a four-slot array using sIncludes, and the private
        // constructor picks slots 0 to 3 out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for vm.loadProgress and slot 1 for the
        // included title binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.docTypeRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included binding as a child so that its rebinds run under this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        // Forces a first full bind once all view fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone means a full rebind; it is part of mask 0xd in executeBindings, so
                // the visibility pair is recomputed.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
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
        // Only variable id 27 is accepted, the same id setVm passes to notifyPropertyChanged. Any
        // other id returns false to tell the caller the variable was not handled.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks a new view model; because loadProgress hangs off it, executeBindings
            // must re-read and re-register that LiveData.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
        // fieldId 0 signals that the LiveData value changed; the handler sets bit 0x1 and returns
        // true to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarCloseBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside mask 0xd, so a title change rebinds nothing in this
                    // class; executeBindingsOn(title) handles it.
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
            // The flags are copied and cleared under the lock, so changes arriving during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmLoadProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgress = null;
        boolean vmLoadProgressGetValueBooleanValue = false;
        int vmLoadProgressBooleanViewGoneViewVisible = 0;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel vm = mVm;
        int vmLoadProgressBooleanViewVisibleViewGone = 0;

        // Mask 0xd covers three cases: loadProgress changed (0x1), vm replaced (0x4) or a full
        // rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.loadProgress
                    vmLoadProgress = vm.getLoadProgress();
                }
                // Points observed slot 0 at the current LiveData, so after a vm swap the changes
                // that reach onFieldChange come from the new LiveData.
                updateLiveDataRegistration(0, vmLoadProgress);


                // A null vm or a null LiveData leaves the value null, and safeUnbox then yields
                // false. That shows the list and hides the progress bar.
                if (vmLoadProgress != null) {
                    // read vm.loadProgress.getValue()
                    vmLoadProgressGetValue = vmLoadProgress.getValue();
                }


                // read safeUnbox(vm.loadProgress.getValue())
                vmLoadProgressGetValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgressGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(vmLoadProgressGetValueBooleanValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }



                // read vm.loadProgress.getValue() ? View.VISIBLE : View.GONE
                vmLoadProgressBooleanViewVisibleViewGone = ((vmLoadProgressGetValueBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.loadProgress.getValue() ? View.GONE : View.VISIBLE
                vmLoadProgressBooleanViewGoneViewVisible = ((vmLoadProgressGetValueBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, loadProgress true gives a GONE list and a VISIBLE progress bar; false
            // or null gives the reverse.
            this.docTypeRv.setVisibility(vmLoadProgressBooleanViewGoneViewVisible);
            this.mboundView2.setVisibility(vmLoadProgressBooleanViewVisibleViewGone);
        }
        // Runs the included app bar's pending bindings after this layout's own, whether or not
        // this layout had dirty bits.
        executeBindingsOn(title);
    }
}
