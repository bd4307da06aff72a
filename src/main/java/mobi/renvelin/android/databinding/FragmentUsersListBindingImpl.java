/*
 * Keeps the search field of the users-list layout in two-way sync with ChatUserViewModel's filter
 * LiveData, and shows the clear button only while the filter is non-empty. A new model or a filter
 * change sets dirty bits and requests a rebind. executeBindings then reads the filter, pushes its
 * text into searchEt and sets the clear button's visibility. Text typed into searchEt flows back
 * through searchEtandroidTextAttrChanged, which writes it into the filter LiveData; that change in
 * turn sets flag 0x1 while the LiveData is observed.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import mobi.renvelin.android.R;

public class FragmentUsersListBindingImpl extends FragmentUsersListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The progress bar (index 3) and the list (index 4) are
        // found by id, while indexes 1 and 2 are the tagged search field and clear button.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingProgress, 3);
        sViewsWithIds.put(R.id.userListRv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUsersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUsersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the only observed slot is the filter LiveData, at id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.clearSearchBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate flag. It also gates installing the text watcher in
                // executeBindings.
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
        // Variable id 27 maps to setVm, and other ids are rejected with false.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.viewmodel.ChatUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable mobi.renvelin.android.viewmodel.ChatUserViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 marks a new model and falls within mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFilter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a change of the filter value: it sets flag 0x1 and returns true so that a
     * rebind follows.
     */
    private boolean onChangeVmFilter(androidx.lifecycle.MutableLiveData<java.lang.String> VmFilter, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence vmFilterGetValueJavaLangObjectNull = null;
        int roidGetValueLengthInt0 = 0;
        java.lang.String vmFilterGetValue = null;
        mobi.renvelin.android.viewmodel.ChatUserViewModel vm = mVm;
        boolean roidGetValueLengthInt0Boolean0 = false;
        int roidGetValueLengthInt0ViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFilter = null;

        // Mask 0x7 covers filter 0x1, model 0x2 and full invalidate 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.filter
                    vmFilter = vm.getFilter();
                }
                // Observation follows whatever LiveData vm.getFilter() returns on this pass, under
                // local id 0.
                updateLiveDataRegistration(0, vmFilter);


                if (vmFilter != null) {
                    // read vm.filter.getValue()
                    vmFilterGetValue = vmFilter.getValue();
                }


                // read vm.filter.getValue()
                vmFilterGetValueJavaLangObjectNull = vmFilterGetValue;

                // A null filter leaves the length at 0.
                if (vmFilterGetValue != null) {
                    // read vm.filter.getValue().length()
                    roidGetValueLengthInt0 = vmFilterGetValue.length();
                }


                // read vm.filter.getValue().length() > 0
                roidGetValueLengthInt0Boolean0 = (roidGetValueLengthInt0) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(roidGetValueLengthInt0Boolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.filter.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
                roidGetValueLengthInt0ViewVISIBLEViewINVISIBLE = ((roidGetValueLengthInt0Boolean0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.clearSearchBtn.setVisibility(roidGetValueLengthInt0ViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, vmFilterGetValueJavaLangObjectNull);
        }
        // The watcher is attached only on a full-invalidate pass, such as the first pass after
        // construction, not on each filter change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.filter
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.filter.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): vm.filter.getValue().length() > 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
    private InverseBindingListener searchEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when searchEt's text changes: it reads the current text as a String and stores it
        // in vm.filter. With no model, or a null filter LiveData, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of vm.filter.getValue()
            //         is vm.filter.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt);
            // vm.filter
            androidx.lifecycle.MutableLiveData<java.lang.String> vmFilter = null;
            // vm.filter != null
            boolean vmFilterJavaLangObjectNull = false;
            // vm
            mobi.renvelin.android.viewmodel.ChatUserViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFilter = vm.getFilter();

                vmFilterJavaLangObjectNull = (vmFilter) != (null);
                if (vmFilterJavaLangObjectNull) {




                    // When the LiveData is observed, this setValue goes through onChangeVmFilter,
                    // so the next pass updates searchEt and the clear button from the new value.
                    vmFilter.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
}
