/*
 * Binds the medicine search screen to a SearchMedicineViewModel. The search field shows vm.title,
 * a progress bar follows vm.loadProgress, and the included app bar binding is refreshed alongside.
 * setVm and LiveData callbacks only set bits in mDirtyFlags; executeBindings takes and clears
 * them, reads what changed and writes the views. Text typed into the search field flows back into
 * vm.title through an inverse listener, which is attached on a full pass.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMclinicSearchMedicineBindingImpl extends FragmentMclinicSearchMedicineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. The root LinearLayout (slot 0) includes
        // layout_app_bar_back_fix and stores it in slot 3. The constructor reads slots 0 to 6 by
        // these same numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {3},
            new int[] {mobi.renvelin.android.R.layout.layout_app_bar_back_fix});
        // Id-only views take slots 4 to 6. They are exposed as fields, but no expression here
        // writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mobi.renvelin.android.R.id.linearLayout5, 4);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatTextView50, 5);
        sViewsWithIds.put(mobi.renvelin.android.R.id.medicineRv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener searchAutoCompleteViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change in the search field and copies the current text into vm.title
        // as a String. With no vm or no title LiveData, the text is not stored.
        @Override
        public void onChange() {
            // Inverse of vm.title
            java.lang.String vmTitleGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchAutoCompleteView);
            // vm
            mobi.renvelin.android.ui.screens.mclinic.consultation.SearchMedicineViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.title
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTitle = vm.getTitle();

                if ((vmTitle) != (null)) {
                    // This change sets bit 0x1, so the next pass writes the text back to the
                    // field. TextViewBindingAdapter.setText leaves the field alone when the text
                    // is unchanged.
                    vmTitle.setValue(((java.lang.String) (vmTitleGet)));
                }
            }
        }
    };

    // bit set of pending bindings; starts with every bit set
    private long mDirtyFlags = -1L;

    /**
     * Used when the layout is inflated. mapBindings fills a 7-slot array from the view tree using
     * sIncludes and sViewsWithIds.
     */
    public FragmentMclinicSearchMedicineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicSearchMedicineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields: 0 is vm.title, 1 is vm.loadProgress and 2 is the
        // app bar include.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.searchAutoCompleteView.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        // Replaces the -1 start value with 0x10, the full-pass bit that every mask in
        // executeBindings includes, and schedules the first pass.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags mean: 0x1 title LiveData, 0x2 loadProgress, 0x4 app bar include, 0x8 vm
     * set, 0x10 everything. The app bar binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 27 is accepted, and it sets the view model. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.consultation.SearchMedicineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in masks 0x19 and 0x1a, so both LiveData fields are read again from the new
     * model. With null, the field gets null text and the progress bar is hidden.
     */
    @Override
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.consultation.SearchMedicineViewModel Vm) {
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

    /**
     * Maps local field 0 to bit 0x1, 1 to 0x2 and 2 to 0x4. In each handler, only fieldId 0 sets a
     * bit and returns true, which asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is not in any mask in executeBindings. The app bar is refreshed by executeBindingsOn
     * at the end of each pass.
     */
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: typing updates vm.title, which sets 0x1. That matches 0x1b and 0x19, so only title
     * is read and written to the field. loadProgress is not read and the progress bar is left
     * untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change during the pass sets fresh
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        mobi.renvelin.android.ui.screens.mclinic.consultation.SearchMedicineViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgressGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleGet1 = null;
        int vmLoadProgressGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitleGet1 = vm.getTitle();
                    }
                    // Points local field 0 at the current title LiveData, or at nothing when vm is
                    // null. A null value reaches setText as null.
                    updateLiveDataRegistration(0, vmTitleGet1);


                    if (vmTitleGet1 != null) {
                        // read vm.title.getValue()
                        vmTitleGet = vmTitleGet1.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.loadProgress
                        vmLoadProgressGet = vm.getLoadProgress();
                    }
                    updateLiveDataRegistration(1, vmLoadProgressGet);


                    // A null LiveData or value stays null here and safeUnbox turns it into false,
                    // so the progress bar stays hidden until loadProgress is true.
                    if (vmLoadProgressGet != null) {
                        // read vm.loadProgress.getValue()
                        vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet = vmLoadProgressGet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.getValue())
                    vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.getValue()) ? View.VISIBLE : View.GONE
                    vmLoadProgressGetViewVISIBLEViewGONE = ((vmLoadProgressGetAndroidxDatabindingViewDataBindingSafeUnboxVmLoadProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // This is the only bound visibility; no other view is hidden or shown while loading.
            this.mboundView2.setVisibility(vmLoadProgressGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchAutoCompleteView, vmTitleGet);
        }
        // The text watcher carrying the inverse listener is attached only on a full pass (0x10).
        // It reads mVm each time it fires, so setVm does not need to attach it again. The three
        // null callbacks mean no before, on or after text hooks run.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchAutoCompleteView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchAutoCompleteViewandroidTextAttrChanged);
        }
        // The app bar binding runs last, in the same pass as this one.
        executeBindingsOn(title);
    }
}
