/*
 * Binds a screen layout to a UserDocumentsViewModel. The root LinearLayout holds an included
 * app-bar binding, a RecyclerView, a button and a remarks text view. Setting the model, or a
 * change in the model's document LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits, reads the current Document, and updates the
 * remarks view's text and visibility before rebinding the included title. The included title
 * binding gets the same lifecycle owner, and it is invalidated and checked for pending work
 * together with this binding.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentUserDocumentPagesBindingImpl extends FragmentUserDocumentPagesBinding  {

    /**
     * Slot 0 (the root) includes layout_app_bar_close, whose binding goes to index 2 of the
     * bindings array. The capacity of 5 matches the array size passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_close"},
            new int[] {2},
            new int[] {R.layout.layout_app_bar_close});
        // These views are found by id rather than by binding tag: the pager at index 3 and the
        // next button at index 4. Index 1 is the tagged remarks view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.docPreviewPager, 3);
        sViewsWithIds.put(R.id.nextButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserDocumentPagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array order decides which constructor argument is which view. The local field
     * count of 2 covers the document LiveData (id 0) and the title binding (id 1), both handled in
     * onFieldChange.
     */
    private FragmentUserDocumentPagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remarksTextView.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        // Leaves only flag 0x8 set, so the first executeBindings runs the whole document block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. 0x8 alone is enough because every document check uses
        // mask 0xd, which includes it.
        synchronized(this) {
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
        // Only variable id 27 is accepted and routed to setVm. Any other id returns false, telling
        // the caller nothing was set.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.UserDocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.UserDocumentsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x4 marks a new model, and mask 0xd in executeBindings picks it up.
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
                return onChangeVmDocument((androidx.lifecycle.MediatorLiveData<mobi.renvelin.android.model.entities.Document>) object, fieldId);
            case 1 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Called when the LiveData observed under local id 0 changes. fieldId 0 means the whole value
     * changed: it sets flag 0x1 and returns true, so a rebind is scheduled.
     */
    private boolean onChangeVmDocument(androidx.lifecycle.MediatorLiveData<mobi.renvelin.android.model.entities.Document> VmDocument, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the included title sets flag 0x2. That flag is outside mask 0xd, so
     * it does not rerun the document block; the title is refreshed by executeBindingsOn instead.
     */
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarCloseBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDocumentMyProperty = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmDocumentDocumentStatusId = 0;
        mobi.renvelin.android.ui.screens.mclinic.UserDocumentsViewModel vm = mVm;
        boolean boolean1 = false;
        androidx.lifecycle.MediatorLiveData<mobi.renvelin.android.model.entities.Document> vmDocument = null;
        java.lang.String vmDocumentRemarksAndroidDatabindingViewsViewBaseGoneIfNullString = null;
        boolean boolean2 = false;
        int vmDocumentRemarksVisibility = 0;
        mobi.renvelin.android.model.entities.Document vmDocumentGetValue = null;

        // Mask 0xd is document 0x1 plus model 0x4 plus full invalidate 0x8.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.document
                    vmDocument = vm.getDocument();
                }
                // Registers on every pass, so local id 0 always follows whatever LiveData
                // vm.getDocument() currently returns, including null.
                updateLiveDataRegistration(0, vmDocument);


                if (vmDocument != null) {
                    // read vm.document.getValue()
                    vmDocumentGetValue = vmDocument.getValue();
                }


                // With no model or no document value, the status stays 0 and the text stays null,
                // so the status test below is false.
                if (vmDocumentGetValue != null) {
                    // read vm.document.getValue().myProperty
                    vmDocumentMyProperty = vmDocumentGetValue.getMyProperty();
                    // read vm.document.getValue().documentStatusId
                    androidxDatabindingViewDataBindingSafeUnboxVmDocumentDocumentStatusId = vmDocumentGetValue.getDocumentStatusId();
                }


                // read vm.document.getValue().documentStatusId == 3
                boolean1 = (androidxDatabindingViewDataBindingSafeUnboxVmDocumentDocumentStatusId) == (3);
            // Bits 0x80 and 0x40 exist only in this local copy and record which side of the status
            // test applies. 0x80 gates reading the remarks.
            if((dirtyFlags & 0xdL) != 0) {
                if(boolean1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

            if ((dirtyFlags & 0x80L) != 0) {

                    // The remarks are read only when the status id equals 3.
                    if (vmDocumentGetValue != null) {
                        // read vm.document.getValue().remarks
                        vmDocumentRemarksAndroidDatabindingViewsViewBaseGoneIfNullString = vmDocumentGetValue.getRemarks();
                    }


                    // read vm.document.getValue().remarks != null
                    boolean2 = (vmDocumentRemarksAndroidDatabindingViewsViewBaseGoneIfNullString) != (null);
            }

        // Example: status 3 with remarks present gives VISIBLE. Status 3 with null remarks, or any
        // other status, gives GONE.
        if((dirtyFlags & 0xdL) != 0) {



                // read vm.document.getValue().documentStatusId == 3 ? vm.document.getValue().remarks != null : false
                boolean2 = ((boolean1) ? (boolean2) : false);
            if((dirtyFlags & 0xdL) != 0) {
                if(boolean2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vm.document.getValue().documentStatusId == 3 ? vm.document.getValue().remarks != null : false ? View.VISIBLE : View.GONE
                vmDocumentRemarksVisibility = ((boolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The text comes from the document's myProperty, while the visibility depends on status
        // and remarks. With no document, the view gets null text and GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksTextView, vmDocumentMyProperty);
            this.remarksTextView.setVisibility(vmDocumentRemarksVisibility);
        }
        // Runs on every pass, so the included title rebinds even when only flag 0x2 was set.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.document
        flag 1 (0x2L): title
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.document.getValue().documentStatusId == 3 ? vm.document.getValue().remarks != null : false
        flag 5 (0x20L): vm.document.getValue().documentStatusId == 3 ? vm.document.getValue().remarks != null : false
        flag 6 (0x40L): vm.document.getValue().documentStatusId == 3
        flag 7 (0x80L): vm.document.getValue().documentStatusId == 3
    flag mapping end*/
}
