/*
 * Fills the document-type row from a DocumentExampleTranslation: the title and description go to
 * two text views, and the logo string goes to an image view through loadImage. setItem, or
 * setVariable with id 12, records bit 0x1 and requests a rebind, and invalidateAll records bit
 * 0x2. executeBindings consumes both bits through mask 0x3. No observable field is tracked, so a
 * changed item is redrawn only when setItem is called again.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMclinicDocTypeBindingImpl extends ItemMclinicDocTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMclinicDocTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: index 0 is the root ConstraintLayout, indices 1 and 2 the text views,
        // and index 3 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMclinicDocTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.appCompatTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passportOldDescription.setTag(null);
        this.passportOldImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the pending bits to 0x2 only. Mask 0x3 covers that bit, so the next pass writes every
     * view.
     */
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

    /**
     * Only id 12 is accepted; any other id returns false and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((mobi.renvelin.android.model.entities.DocumentExampleTranslation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies with id 12; the views are written later by executeBindings.
     */
    @Override
    public void setItem(@Nullable mobi.renvelin.android.model.entities.DocumentExampleTranslation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Takes and clears the pending bits under the lock, so a setItem during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        mobi.renvelin.android.model.entities.DocumentExampleTranslation item = mItem;
        java.lang.String itemDescription = null;
        java.lang.String itemLogo = null;

        // With a null item all three values stay null and are still written. A cleared item
        // therefore blanks both texts and passes null to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.logo
                    itemLogo = item.getLogo();
                }
        }
        // Uses the same mask as the read above, so any pending bit rewrites all three views
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passportOldDescription, itemDescription);
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.loadImage(this.passportOldImage, itemLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
