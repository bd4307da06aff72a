/*
 * Connects the fragment_exchange layout to its binding. A static table maps view ids to slots, and
 * the constructor resolves the views and an included toolbar binding from those slots. Setters
 * mark bits in mDirtyFlags under a lock and then ask for a rebind, and executeBindings later takes
 * and clears those bits and runs the toolbar binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to the toolbar binding so the two are refreshed and checked together.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_exchange.
 */
public class FragmentExchangeBindingImpl extends FragmentExchangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eleven slots match the count passed to mapBindings: slot 0 is the root LinearLayout
        // and slot 1 receives the included layout_app_bar_back_fix binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_back_fix"},
            new int[] {1},
            new int[] {mobi.renvelin.android.R.layout.layout_app_bar_back_fix});
        // Slots 2 to 10 are views found by id, and their numbers must match the casts in the
        // private constructor; for example, exchangeRecycler lands in bindings[2] and is passed as
        // the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mobi.renvelin.android.R.id.exchangeRecycler, 2);
        sViewsWithIds.put(mobi.renvelin.android.R.id.lable1, 3);
        sViewsWithIds.put(mobi.renvelin.android.R.id.lable3, 4);
        sViewsWithIds.put(mobi.renvelin.android.R.id.pointsBlock, 5);
        sViewsWithIds.put(mobi.renvelin.android.R.id.progress, 6);
        sViewsWithIds.put(mobi.renvelin.android.R.id.reservePointsInfo, 7);
        sViewsWithIds.put(mobi.renvelin.android.R.id.tab1, 8);
        sViewsWithIds.put(mobi.renvelin.android.R.id.tab3, 9);
        sViewsWithIds.put(mobi.renvelin.android.R.id.tabsWrap, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the toolbar binding is field 0, which is
        // why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the included toolbar binding to this one so its rebinds are driven from here.
        setContainedBinding(this.toolBarWrap);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh, alongside 0x1 for a toolbar change and 0x2 for a
                // new view model.
                mDirtyFlags = 0x4L;
        }
        toolBarWrap.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBarWrap.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.exchange.ExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.exchange.ExchangeViewModel Vm) {
        this.mVm = Vm;
        // The bit is set under the lock because executeBindings reads and clears the whole word in
        // one locked step, and an unlocked write could be lost between that read and clear.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner, so anything it observes follows the
        // same lifecycle.
        toolBarWrap.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarWrap((mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarWrap(mobi.renvelin.android.databinding.LayoutAppBarBackFixBinding ToolBarWrap, int fieldId) {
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
        // Copying and zeroing the flags together means a setter running meanwhile leaves its bit
        // for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expression of this layout reads the copied flags, so the pass only runs the toolbar's
        // pending bindings.
        executeBindingsOn(toolBarWrap);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
