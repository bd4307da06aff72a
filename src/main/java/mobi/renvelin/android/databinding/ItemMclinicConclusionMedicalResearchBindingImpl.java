/*
 * Binds a medical-research list row. A wrapper item supplies a description and a nested translated
 * title for two text views, and a nullable Boolean decides whether the delete button shows.
 * Setters store the value, raise a dirty bit under the instance lock and request a rebind.
 * executeBindings later takes and clears the bits and updates only the views whose bits were set.
 * Bit 0x1 is the item, 0x2 is showDelete and 0x4 means everything, so masks 0x5 and 0x6 select the
 * text work and the delete-button work.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

public class ItemMclinicConclusionMedicalResearchBindingImpl extends ItemMclinicConclusionMedicalResearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This image view has no binding expression, so it is found by its id and placed at index
        // 4 of the five-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.appCompatImageView8, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemMclinicConclusionMedicalResearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMclinicConclusionMedicalResearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.referralDate.setTag(null);
        this.referralTitle.setTag(null);
        setRootTag(root);
        // Sets the all-bit so the first pass fills every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 alone already passes both the
                // 0x5 and 0x6 masks in executeBindings.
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
        // Ids other than 12 and 20 return false and change nothing; a value of the wrong type
        // fails at the cast.
        if (12 == variableId) {
            setItem((mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchItemWrapper) variable);
        }
        else if (20 == variableId) {
            setShowDelete((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchItemWrapper Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is raised, so the next pass rewrites the two text views and leaves
            // the delete button alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setShowDelete(@Nullable Boolean ShowDelete) {
        this.mShowDelete = ShowDelete;
        synchronized(this) {
            // Example: setShowDelete(true) alone leaves 0x2. Then 0x2 & 0x5 is 0, so the texts
            // stay, and 0x2 & 0x6 is 2, so the button becomes VISIBLE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setter running during
            // this pass raises a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchItemWrapper item = mItem;
        java.lang.Boolean showDelete = mShowDelete;
        java.lang.String itemDescription = null;
        int showDeleteViewINVISIBLEViewGONE = 0;
        java.lang.String itemGetTranslationTitle = null;
        boolean showDeleteSafeUnbox = false;
        mobi.renvelin.android.model.entities.news.MedResearchItem itemItem = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // If the wrapper is null, description and title stay null and both text views are
                // set from null.
                if (item != null) {
                    // read item.item
                    itemItem = item.getItem();
                    // read item.description
                    itemDescription = item.getDescription();
                }


                // The title is read only when item.getItem() and its translation are both
                // non-null; a null at either link leaves it null.
                if (itemItem != null) {
                    // read item.item.translation
                    mobi.renvelin.android.model.entities.news.MedResearchItemTranslation itemItemTranslation = itemItem.getTranslation();


                    if (itemItemTranslation != null) {
                        // read item.item.translation.title
                        itemGetTranslationTitle = itemItemTranslation.getTitle();
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(showDelete)
                showDeleteSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showDelete);
            if((dirtyFlags & 0x6L) != 0) {
                if(showDeleteSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(showDelete) ? View.VISIBLE : View.GONE
                showDeleteViewINVISIBLEViewGONE = ((showDeleteSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteButton.setVisibility(showDeleteViewINVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralDate, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referralTitle, itemGetTranslationTitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): showDelete
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewDataBinding.safeUnbox(showDelete) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): ViewDataBinding.safeUnbox(showDelete) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
