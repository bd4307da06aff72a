/*
 * Implements the start-screen binding. It unpacks sixteen view slots, observes the view model's
 * user LiveData, shows that user's avatar and full name, and rebinds the included mclinic app bar.
 * setVm and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, follows vm to the user LiveData to the User, moves the
 * observer, and pushes avatar and name into their views. Bit 0x1 marks a user change, 0x2 a title
 * change, 0x4 a new view model and 0x8 a full invalidation.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel;

public class FragmentMclinicStartBindingImpl extends FragmentMclinicStartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots. The include inside the root (index 0) fills slot 3 with the
        // layout_app_bar_mclinic_fix binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_mclinic_fix"},
            new int[] {3},
            new int[] {mobi.renvelin.android.R.layout.layout_app_bar_mclinic_fix});
        // Views that have an id but no expressions take slots 4 to 15. Slots 0 to 2 are the tagged
        // views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mobi.renvelin.android.R.id.loadingProgress, 4);
        sViewsWithIds.put(mobi.renvelin.android.R.id.validationContainer, 5);
        sViewsWithIds.put(mobi.renvelin.android.R.id.view, 6);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatImageView2, 7);
        sViewsWithIds.put(mobi.renvelin.android.R.id.appCompatTextView3, 8);
        sViewsWithIds.put(mobi.renvelin.android.R.id.view2, 9);
        sViewsWithIds.put(mobi.renvelin.android.R.id.validationStatusButton, 10);
        sViewsWithIds.put(mobi.renvelin.android.R.id.correctionText, 11);
        sViewsWithIds.put(mobi.renvelin.android.R.id.stateEmptyData, 12);
        sViewsWithIds.put(mobi.renvelin.android.R.id.startFillingDataButton, 13);
        sViewsWithIds.put(mobi.renvelin.android.R.id.stateEmptyList, 14);
        sViewsWithIds.put(mobi.renvelin.android.R.id.asd, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentMclinicStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the Object[16] indexed by those slot numbers, and the private
        // constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for vm.user and 1 for title, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (beta.framework.android.ui.views.ButtonWithLoader) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (mobi.renvelin.android.databinding.LayoutAppBarMclinicFixBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        // The avatar image in slot 1 and the name text in slot 2 (mboundView2) are the expression
        // targets. Their tags are cleared once they are captured.
        this.appCompatImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Nested, so a rebind requested by the included app bar goes through this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x8, which alone matches the 0xd mask and
                // recomputes the avatar and name.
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
        // A pending bind in the included app bar counts as pending here too.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 27, the id setVm notifies. Any other id returns false, and a value that
        // is not a MclinicRegisterViewModel makes the cast throw ClassCastException.
        if (27 == variableId) {
            setVm((MclinicRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MclinicRegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies within 0xd, so the next pass re-reads user from the new model, or ends with
            // null avatar and name when Vm is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its LiveData follows the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the LiveData that executeBindings registers in local field 0.
                return onChangeVmUser((androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.User>) object, fieldId);
            case 1 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarMclinicFixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUser(androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.User> VmUser, int fieldId) {
        // fieldId 0 is the only change handled. Other ids leave the flags untouched and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarMclinicFixBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies outside 0xd, so a title change does not recompute the avatar or
                    // name.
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
            // Copies and clears under the lock, so a change that arrives during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserAvatar = null;
        java.lang.String vmUserFullName = null;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<mobi.renvelin.android.model.entities.User> vmUser = null;
        mobi.renvelin.android.model.entities.User vmUserValue = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }
                // Observes the current user LiveData in local field 0, replacing the one from an
                // earlier vm. Passing null clears the registration.
                updateLiveDataRegistration(0, vmUser);


                if (vmUser != null) {
                    // read vm.user.getValue()
                    vmUserValue = vmUser.getValue();
                }


                // Example: if the user LiveData has no value, vmUserValue stays null, so both
                // avatar and full name stay null and are still passed to the two setters below.
                if (vmUserValue != null) {
                    // read vm.user.getValue().fullName
                    vmUserFullName = vmUserValue.getFullName();
                    // read vm.user.getValue().avatar
                    vmUserAvatar = vmUserValue.getAvatar();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for a new vm, a user change or a full invalidation.
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.loadAvatar(this.appCompatImageView, vmUserAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserFullName);
        }
        // The included app bar is rebound on every pass, whatever these bits are.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
