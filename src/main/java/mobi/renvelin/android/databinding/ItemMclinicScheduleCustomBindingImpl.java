/*
 * Connects a ScheduleItem to a schedule row. mapBindings fills five view slots: three go to the
 * base class's public fields, while the root and a text view stay private. setItem records the
 * item and raises dirty bit 0x1, and invalidateAll raises bit 0x2. executeBindings consumes both
 * bits under the lock before updating the text view through DataBindingAdapters.setImageResource.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds item_mclinic_schedule_custom.
 */
public class ItemMclinicScheduleCustomBindingImpl extends ItemMclinicScheduleCustomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id occupy slots 2 to 4; slots 0 and 1 are the root and the text view,
        // which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mobi.renvelin.android.R.id.dayWrapper, 2);
        sViewsWithIds.put(mobi.renvelin.android.R.id.itemEndSpinner, 3);
        sViewsWithIds.put(mobi.renvelin.android.R.id.itemStartSpinner, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMclinicScheduleCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMclinicScheduleCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 become dayWrapper, itemEndSpinner and itemStartSpinner in the base
        // class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-rebind bit.
                mDirtyFlags = 0x2L;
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
        if (12 == variableId) {
            setItem((mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property id 12 are told before the rebind is queued; the view
        // itself updates only when executeBindings runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed inside the lock, so a setItem racing with this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.ScheduleItem item = mItem;
        // A null item skips the update entirely: setItem(null) sets bit 0x1 yet leaves the text
        // view showing whatever the previous item produced.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.setImageResource(this.mboundView1, item);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
