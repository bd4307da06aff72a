/*
 * Shows an IcodItem's title and code in two text views and shows or hides a delete button
 * according to a boxed flag. setItem raises bit 0x1 and setShowDelete raises bit 0x2, and each
 * requests a rebind. invalidateAll sets bit 0x4. executeBindings clears the bits under the lock,
 * then recomputes the texts when mask 0x5 matches and the visibility when mask 0x6 matches.
 * Because of this, changing one input never rewrites the other's views.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mobi.renvelin.android.model.entities.news.IcodItem;

public class ItemSelectedDiseaseIcodeBindingImpl extends ItemSelectedDiseaseIcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSelectedDiseaseIcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: bindings[0] is the root ConstraintLayout, [1] the code text view,
        // [2] the title text view, and [3] the delete button. The parent constructor takes them in
        // title, code, button order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectedDiseaseIcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view.
        this.appCompatTextView5.setTag(null);
        this.appCompatTextView6.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the texts and the visibility are set before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so a full pass sets the texts and the
                // visibility.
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
        // Id 12 goes to setItem and 20 goes to setShowDelete, the ids each of them notifies with.
        // Other ids return false.
        if (12 == variableId) {
            setItem((IcodItem) variable);
        }
        else if (20 == variableId) {
            setShowDelete((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable IcodItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 hits only mask 0x5, so a new item rewrites both texts but keeps the delete
            // button's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setShowDelete(@Nullable Boolean ShowDelete) {
        this.mShowDelete = ShowDelete;
        synchronized(this) {
            // Bit 0x2 hits only mask 0x6, so only the visibility is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass raise new bits and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        IcodItem item = mItem;
        String itemTitle = null;
        Boolean showDelete = mShowDelete;
        String itemCode = null;
        int showDeleteViewVISIBLEViewGONE = 0;

        // Title and code both come from the item. A null item leaves both null, and both text
        // views are then cleared.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.code
                    itemCode = item.getCode();
                }
        }
        // safeUnbox maps a null showDelete to false, so GONE is the default. GONE also removes the
        // button from layout, so it takes no space.
        if ((dirtyFlags & 0x6L) != 0) {

                // delete button is shown only when showDelete is true
                showDeleteViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(showDelete)? View.VISIBLE : View.GONE;
        }
        // Writes come after all values are computed, and they reuse the same masks, so each
        // property changes only when its input did.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.appCompatTextView5, itemTitle);
            TextViewBindingAdapter.setText(this.appCompatTextView6, itemCode);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteButton.setVisibility(showDeleteViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): showDelete
        flag 2 (0x4L): null
    flag mapping end*/
}
