/*
 * Keeps a progress bar's visibility in step with a view model's loading flag. setVm stores the
 * model and marks it dirty. executeBindings then reads its loadProgress LiveData, registers it in
 * observable slot 0, and maps its value to VISIBLE or GONE. When that LiveData later emits,
 * onFieldChange routes slot 0 to onChangeVmLoadProgress, which sets a dirty bit so the next pass
 * re-reads the value. Flags are changed only under synchronized(this).
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

public class FragmentMclinicDoctorReviewsBindingImpl extends FragmentMclinicDoctorReviewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 4 of the bindings array hold views found by id; slots 0 and 1, the root and the
     * progress bar, come from tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.app_bar_title, 3);
        sViewsWithIds.put(R.id.reviewsRv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMclinicDoctorReviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, one for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicDoctorReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which holds the loadProgress LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, the full-refresh flag; the 0x7 mask in executeBindings treats it the same as
     * a change to vm or loadProgress.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 27, the view model, is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.MclinicReviewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 0x2 makes the next pass look the LiveData up again, so swapping models moves the
     * observation to the new model's loadProgress.
     */
    @Override
    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicReviewsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole LiveData value, sets 0x1 and returns true to request a
     * rebind; other ids are ignored.
     */
    private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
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
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgress = null;
        int vmLoadProgressGetValueJavaLangBooleanTrue8Int0Int8 = 0;
        boolean vmLoadProgressGetValueJavaLangBoolean = false;
        mobi.renvelin.android.ui.screens.mclinic.MclinicReviewsViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.loadProgress
                    vmLoadProgress = vm.getLoadProgress();
                }
                // Points slot 0 at the current LiveData and replaces any earlier one; with a null
                // vm or a null LiveData the slot is cleared.
                updateLiveDataRegistration(0, vmLoadProgress);


                // read vm.loadProgress.getValue()
                vmLoadProgressGetValueJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgress != null ? vmLoadProgress.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmLoadProgressGetValueJavaLangBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.loadProgress.getValue() ? View.VISIBLE : View.GONE
                vmLoadProgressGetValueJavaLangBooleanTrue8Int0Int8 = ((vmLoadProgressGetValueJavaLangBoolean) ? (0) : (8));
        }
        // For example, true gives 0 and shows the bar, while false or null gives 8 and removes it
        // from the layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingProgressBar.setVisibility(vmLoadProgressGetValueJavaLangBooleanTrue8Int0Int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loadProgress
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.loadProgress.getValue() ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): vm.loadProgress.getValue() ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
