/*
 * Binds a GameViewModel's loadProgress LiveData to the visibility of the level list and a progress
 * bar: while the value is true the progress bar shows and the list is gone, otherwise the reverse.
 * Setting the view model through setVm or setVariable marks one dirty bit and requests a rebind,
 * and a change in the observed LiveData reaches onFieldChange, which marks another.
 * executeBindings later takes and clears all bits under the lock, re-reads the view model and its
 * LiveData, and applies both visibilities. invalidateAll runs at the end of construction, so the
 * first pass always happens.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

public class FragmentGameLevelsBindingImpl extends FragmentGameLevelsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the array that mapBindings fills; root is slot 0, list 1,
        // progress bar 2, so these take 3 and 4, giving the 5 slots requested below.
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.appCompatTextView52, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    // local field id of vm.loadProgress
    private static final int LOCATION_BR_isVmLoading = 0;
    /**
     * Bits: 0x1 loadProgress value changed, 0x2 view model replaced, 0x4 full invalidation.
     * Starting at -1 makes hasPendingBindings true before the constructor's invalidateAll has run.
     */
    private long mDirtyFlags = -1L;

    public FragmentGameLevelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGameLevelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots; the views are taken from slots 4, 3 and 1
        // in the order the superclass constructor expects.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag the view carried in the inflated layout, now that mapBindings has already
        // located it.
        this.gameLevelRecyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x4 falls inside the 0x7 mask, so
                // every group is recomputed regardless of the other bits.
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
        // 27 is the id of the vm variable; any other id returns false so the caller knows this
        // layout does not declare it.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.game.GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.game.GameViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of id 27, then schedules executeBindings, which re-registers
        // the new view model's LiveData.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LOCATION_BR_isVmLoading: {
                return onChangeVmLoadProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeVmLoadProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoadProgress, int fieldId) {
        // Only field id 0, the id a LiveData change is reported with, marks bit 0x1 and returns
        // true so a rebind is requested; any other id is ignored.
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
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadProgress = false;
        int vmLoadProgressGoneM1VmLoadProgressVisibleVmLoadProgressInvisible = 0;
        int vmLoadProgressGoneVmLoadProgressVisibleVmLoadProgressInvisible = 0;
        mobi.renvelin.android.ui.screens.game.GameViewModel vm = mVm;
        java.lang.Boolean vmLoadProgressGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.loadProgress
                    vmLoadProgress = vm.getLoadProgress();
                }
                // Moves slot 0's observer to the current LiveData; when vm is null, null is passed
                // and the previous LiveData stops being observed.
                updateLiveDataRegistration(LOCATION_BR_isVmLoading, vmLoadProgress);


                if (vmLoadProgress != null) {
                    // read vm.loadProgress.getValue()
                    vmLoadProgressGet = vmLoadProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoadProgress = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadProgressGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmLoadProgress) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // safeUnbox turns a null value into false. For example, a null vm or an unset
                // value gives progress bar GONE and list VISIBLE, while true gives progress bar
                // VISIBLE and list GONE.
                if (androidxDatabindingViewDataBindingSafeUnboxVmLoadProgress) {
                        vmLoadProgressGoneM1VmLoadProgressVisibleVmLoadProgressInvisible = View.VISIBLE;
                }
                else {
                        vmLoadProgressGoneM1VmLoadProgressVisibleVmLoadProgressInvisible = View.GONE;
                }
                if (androidxDatabindingViewDataBindingSafeUnboxVmLoadProgress) {
                        vmLoadProgressGoneVmLoadProgressVisibleVmLoadProgressInvisible = View.GONE;
                }
                else {
                        vmLoadProgressGoneVmLoadProgressVisibleVmLoadProgressInvisible = View.VISIBLE;
                }
        }
        // Views are only touched when at least one of the three bits was pending.
        if ((dirtyFlags & 0x7L) != 0) {

            this.gameLevelRecyclerView.setVisibility(vmLoadProgressGoneVmLoadProgressVisibleVmLoadProgressInvisible);
            this.mboundView2.setVisibility(vmLoadProgressGoneM1VmLoadProgressVisibleVmLoadProgressInvisible);
        }
    }
}
