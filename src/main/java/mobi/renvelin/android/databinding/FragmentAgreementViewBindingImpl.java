/*
 * Concrete binding for fragment_agreement_view that shows either a progress bar or the terms web
 * view, depending on the view model's loadProgress LiveData. setVm stores the model, sets flag 0x4
 * and requests a rebind. executeBindings then reads vm.getLoadProgress() and registers it as local
 * field 0, so that later value changes set flag 0x1 through onFieldChange. It then sets the
 * visibility of the progress bar in slot 2 and of tosWebView in slot 1. The included app bar in
 * title is local field 1, and its bindings run at the end of every pass. Dirty flags live in
 * mDirtyFlags and change only under the object's lock.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentAgreementViewBindingImpl extends FragmentAgreementViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: root 0, web view 1, progress bar 2, title include 3, button container 4,
        // left button 5 and right button 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The app bar include sits directly under the root, at parent index 0, and fills slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_app_bar_back_fix"}, new int[]{3}, new int[]{R.layout.layout_app_bar_back_fix});
        sViewsWithIds = new android.util.SparseIntArray();
        // The button container and buttons are mapped by id only; no expression updates them.
        sViewsWithIds.put(R.id.buttonContainer, 4);
        sViewsWithIds.put(R.id.leftButton, 5);
        sViewsWithIds.put(R.id.rightButton, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentAgreementViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAgreementViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: loadProgress (0) and the title include (1).
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[3]
                , (mobi.renvelin.android.ui.views.LollipopFixedWebView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.title);
        this.tosWebView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the unnamed full-rebind flag. It falls inside the 0xd mask, so the next pass
            // recomputes the visibilities.
            mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is vm's binding id; every other id is ignored and reported as not set.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.AgreementViewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.AgreementViewViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Flag 0x4 is inside 0xd, so a new model makes the next pass read its loadProgress
            // again.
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
            case 0:
                // Local field 0 is the loadProgress LiveData registered in executeBindings; field
                // 1 is the title include.
                return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding Title, int fieldId) {
        // Only fieldId 0 counts. The 0x2 bit lies outside 0xd, so a title change triggers a rebind
        // without touching the visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means changes that arrive mid-pass set
            // fresh bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.ui.screens.mclinic.AgreementViewViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgress = null;
        boolean vmLoadProgressGetJavaLangBooleanFalse = false;
        int booleanValueVmLoadProgressGetViewVISIBLEViewGONE = 0;
        int booleanValueVmLoadProgressGet = 0;
        java.lang.Boolean vmLoadProgressGet1 = null;

        // 0xd = 0x1 | 0x4 | 0x8: the loadProgress value changed, a new vm was set, or everything
        // was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {


            if (vm != null) {
                // read vm.loadProgress
                vmLoadProgress = vm.getLoadProgress();
            }
            // With a null vm, vmLoadProgress is null here, which replaces any LiveData registered
            // from an earlier model.
            updateLiveDataRegistration(0, vmLoadProgress);


            if (vmLoadProgress != null) {
                // read vm.loadProgress.get()
                vmLoadProgressGet1 = vmLoadProgress.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.get())
            vmLoadProgressGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgressGet1);
            if ((dirtyFlags & 0xdL) != 0) {
                if (vmLoadProgressGetJavaLangBooleanFalse) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.get()) ? View.VISIBLE : View.GONE
            booleanValueVmLoadProgressGetViewVISIBLEViewGONE = ((vmLoadProgressGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.get()) ? View.GONE : View.VISIBLE
            booleanValueVmLoadProgressGet = ((vmLoadProgressGetJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are touched only when a relevant flag is set; a pass caused by a title change
        // alone skips them.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(booleanValueVmLoadProgressGetViewVISIBLEViewGONE);
            this.tosWebView.setVisibility(booleanValueVmLoadProgressGet);
        }
        // The title include executes its own pending bindings on every pass, whatever the flags.
        executeBindingsOn(title);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loadProgress
        flag 1 (0x2L): title
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
