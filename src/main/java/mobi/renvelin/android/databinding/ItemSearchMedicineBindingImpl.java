/*
 * Shows a Medicine in a search row. Its imageBox string goes to
 * DataBindingAdapters.loadMedicineImage together with the image view, and its fullTitle becomes
 * the text of the title view. setItem raises bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings clears the flags under the lock, and when either bit is set it
 * pushes both values at once.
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

import mobi.renvelin.android.model.entities.Medicine;
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters;

public class ItemSearchMedicineBindingImpl extends ItemSearchMedicineBinding  {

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
    @NonNull
    private final AppCompatTextView mboundView2;

    public ItemSearchMedicineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: bindings[0] is the root ConstraintLayout, [1] is the image view
        // handed to the parent constructor, and [2] is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchMedicineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each view.
        this.appCompatImageView10.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the views are written even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 12 matches the id setItem notifies with. Any other id changes nothing and returns
        // false.
        if (12 == variableId) {
            setItem((Medicine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Medicine Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets 0x1. The mask 0x3 in executeBindings covers this bit and the invalidate bit 0x2
            // alike.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter that runs during this pass raise new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        Medicine item = mItem;
        String itemImageBox = null;
        String itemFullTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both strings stay null, and those nulls are still handed to the
                // image loader and to the text view, so a reused row does not keep a previous
                // title.
                if (item != null) {
                    // read item.imageBox
                    itemImageBox = item.getImageBox();
                    // read item.fullTitle
                    itemFullTitle = item.getFullTitle();
                }
        }
        // Both values come from the same item, so a single mask guards both writes.
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapters.loadMedicineImage(this.appCompatImageView10, itemImageBox);
            TextViewBindingAdapter.setText(this.mboundView2, itemFullTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
