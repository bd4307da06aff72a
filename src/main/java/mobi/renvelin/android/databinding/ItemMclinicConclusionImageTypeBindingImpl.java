/*
 * Shows a ConsultationConclusionImageType's translated title in a single text view. setItem or
 * setVariable stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings takes and clears the bits under the lock, then sets the text. The title is
 * read through the item's translation, so a missing item or a missing translation produces null
 * text.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mobi.renvelin.android.model.entities.ConsultationConclusionImageType;
import mobi.renvelin.android.model.entities.ConsultationConclusionImageTypeTranslation;

public class ItemMclinicConclusionImageTypeBindingImpl extends ItemMclinicConclusionImageTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;

    public ItemMclinicConclusionImageTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 views: index 0 is the root layout and index 1 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMclinicConclusionImageTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts dirty so the first rebind writes the text even if no item is ever set.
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
        // Only id 12 is accepted. A value of the wrong type fails the cast, and other ids return
        // false with no change.
        if (12 == variableId) {
            setItem((mobi.renvelin.android.model.entities.ConsultationConclusionImageType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable mobi.renvelin.android.model.entities.ConsultationConclusionImageType Item) {
        this.mItem = Item;
        // The flag is set under the lock after the item is stored, so the pending rebind reads the
        // new item.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock means a setItem that arrives during
        // binding starts another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        ConsultationConclusionImageType mItem = this.mItem;
        java.lang.String mItemTranslationTitle = null;
        ConsultationConclusionImageTypeTranslation mItemTranslation = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Each lookup is null-guarded. A null item or a null translation leaves the title
                // null, and null is then handed to setText instead of throwing.
                if (mItem != null) {
                    // read mItem.translation
                    mItemTranslation = mItem.getTranslation();
                }

                if (mItemTranslation != null) {
                    // read mItem.translation.title
                    mItemTranslationTitle = mItemTranslation.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on bit 0x1 or 0x2, so both a new item and invalidateAll refresh the title.
            TextViewBindingAdapter.setText(this.mboundView1, mItemTranslationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
