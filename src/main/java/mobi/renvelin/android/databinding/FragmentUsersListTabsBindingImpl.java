/*
 * Binds the users-list-tabs layout, whose only dynamic part is the included app-bar binding, so
 * the flags here only decide when that binding is rebound. The ChatUserViewModel is stored for
 * getVm but read by no expression, so executeBindings just clears the flags and rebinds the title.
 * The title gets the same lifecycle owner, and its pending state and invalidation follow this
 * binding's.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class FragmentUsersListTabsBindingImpl extends FragmentUsersListTabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes layout_app_bar_mclinic_fix, bound at index 2. The tab layout
        // and pager are found by id at indexes 3 and 4, and index 1 is an inner LinearLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_mclinic_fix"},
            new int[] {2},
            new int[] {R.layout.layout_app_bar_mclinic_fix});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatTabLayout, 3);
        sViewsWithIds.put(R.id.chatTabViewPager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentUsersListTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUsersListTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the title binding is the only observed slot, at id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (mobi.renvelin.android.databinding.LayoutAppBarMclinicFixBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate flag is set. Invalidating the title as well makes both
                // bindings rebind on the next pass.
                mDirtyFlags = 0x4L;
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
        // Sets no dirty flag and requests no rebind, because executeBindings reads nothing from
        // the model. Flag 0x2 in the mapping is therefore never set here.
        this.mVm = Vm;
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
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarMclinicFixBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 from the included binding sets flag 0x1 and returns true, which schedules a rebind
     * of this binding.
     */
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarMclinicFixBinding Title, int fieldId) {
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
        // The flags are cleared without being checked, because every pass does the same work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
