/*
 * Keeps the hierarchy selection screen in step with its view model in both directions. vm.search
 * is shown in the edit text, and an inverse text listener writes user edits back into it.
 * vm.progress switches the progress bar between VISIBLE and GONE. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose masks match. The included app bar binding
 * is invalidated, checked and executed along with this one.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base.HierarchySelectViewModel;

public class FragmentHierarchySelectBindingImpl extends FragmentHierarchySelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 the edit text, 2 the progress bar, 3 the
        // included app bar and 4 the list. The include sits inside slot 0, and its binding is
        // stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {3},
            new int[] {R.layout.layout_app_bar_back_fix});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is looked up by id; the other views are found through their binding tags.
        sViewsWithIds.put(R.id.hierarchySelectRv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener appCompatEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.search.get()
            //         is vm.search.set((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(appCompatEditText);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.search != null
            boolean vmSearchJavaLangObjectNull = false;
            // vm
            mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base.HierarchySelectViewModel vm = mVm;
            // vm.search
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> vmSearch = null;

            // If vm or vm.search is null, the typed text is read but stored nowhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmSearch = vm.getSearch();

                vmSearchJavaLangObjectNull = (vmSearch) != (null);
                if (vmSearchJavaLangObjectNull) {
                    // setValue triggers the search observer, which sets bit 0x1 and re-applies the
                    // text. TextViewBindingAdapter.setText skips the write when the text has not
                    // changed, which ends the round trip.
                    vmSearch.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    // holder for activeFlags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHierarchySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, matching the slot list above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHierarchySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 is vm.search, 1 the app bar binding and 2 vm.progress, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[3]
            );
        this.appCompatEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the container of the app bar binding, so rebind requests from the app
        // bar are routed through this one.
        setContainedBinding(this.title);
        setRootTag(root);
        // Leaves only bit 0x10 set. Every mask in executeBindings includes 0x10, so the first pass
        // reads both LiveData values and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 is the search value, 0x2 the app bar, 0x4 the progress value, 0x8 a
                // replaced vm and 0x10 a full refresh.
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
        // Pending work in the included binding counts as pending here too.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setVm((HierarchySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base.HierarchySelectViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both the search mask and the progress mask, so a new vm makes the next
            // pass re-read both LiveData fields and move the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner; LiveData registrations
        // in both bindings depend on the owner set here.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true marks the
        // binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearch((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
            case 2 :
                return onChangeVmProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearch(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> VmSearch, int fieldId) {
        // LiveData changes arrive with fieldId 0, and any other id is ignored.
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
    private boolean onChangeVmProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmProgress, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence vmSearchGet = null;
        boolean vmProgressGetValueBoxed = false;
        mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base.HierarchySelectViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> vmSearch = null;
        int vmProgressViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmProgress = null;
        java.lang.Boolean vmProgressGetValue = null;

        // 0x1d joins the search and progress masks. The search branch needs 0x19 (0x10, 0x8 or
        // 0x1). For example, a search-only change gives 0x1: the text is read and set, and the
        // progress branch, which needs 0x1c, is skipped.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.search
                    vmSearch = vm.getSearch();
                }
                // Moves the slot 0 observer onto the current LiveData; with null the old
                // registration is dropped.
                updateLiveDataRegistration(0, vmSearch);

                if (vmSearch != null) {
                    // read vm.search.get()
                    vmSearchGet = vmSearch.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read vm.progress
                    vmProgress = vm.getProgress();
                }
                updateLiveDataRegistration(2, vmProgress);

                if (vmProgress != null) {
                    // read vm.progress.get()
                    vmProgressGetValue = vmProgress.getValue();
                }

                // read ViewDataBinding.safeUnbox(vm.progress.get())
                vmProgressGetValueBoxed = ViewDataBinding.safeUnbox(vmProgressGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(vmProgressGetValueBoxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read vmProgress.get() ? View.VISIBLE : View.GONE
            vmProgressViewGONEViewVISIBLE = ((vmProgressGetValueBoxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatEditText, vmSearchGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full refresh installs the watcher, and later passes leave the installed one
            // in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.appCompatEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, appCompatEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(vmProgressViewGONEViewVISIBLE);
        }
        // Runs any pending bindings of the included app bar after this layout's own views.
        executeBindingsOn(title);
    }
}
