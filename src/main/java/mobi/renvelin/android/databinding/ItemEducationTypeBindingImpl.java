/*
 * Fills the education type section's header. On each rebind it walks item, then key, then
 * translation, then title, and writes the result into the header text view. Dirty bits in
 * mDirtyFlags, guarded by the object lock, link setItem and invalidateAll to executeBindings. A
 * pass writes only when bit 0x1 (item set) or bit 0x2 (full invalidate) is present. Each step of
 * the walk is null-checked, so a missing entry, key or translation leaves an empty header instead
 * of throwing.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

public class ItemEducationTypeBindingImpl extends ItemEducationTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 2 holds the add button and slot 3 the inner list; slot 0 is the root and slot 1 the
        // header text view, which is found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addEducationButton, 2);
        sViewsWithIds.put(R.id.eduInnerRv, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEducationTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEducationTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the binding tags from the header and the root once both are captured.
        this.appCompatTextView5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so a full invalidate rewrites the header even
                // when the item is unchanged.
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
            // Generic types are erased, so this cast checks only that the object is a Map.Entry;
            // its key and value types are checked only when the key is later read.
            setItem((java.util.Map.Entry<mobi.renvelin.android.model.entities.EducationalInstitutionType,java.util.List<mobi.renvelin.android.model.entities.EducationalInstitution>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable java.util.Map.Entry<mobi.renvelin.android.model.entities.EducationalInstitutionType,java.util.List<mobi.renvelin.android.model.entities.EducationalInstitution>> Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 12 matches the one accepted in setVariable, so listeners and setVariable refer to the
        // same item.
        notifyPropertyChanged(12);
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a concurrent setItem from
            // being lost between the read and the reset.
            mDirtyFlags = 0;
        }
        java.lang.String itemKeyTranslationTitle = null;
        java.util.Map.Entry<mobi.renvelin.android.model.entities.EducationalInstitutionType,java.util.List<mobi.renvelin.android.model.entities.EducationalInstitution>> item = mItem;
        mobi.renvelin.android.model.entities.EducationalInstitutionType itemKey = null;
        mobi.renvelin.android.model.entities.EducationalInstitutionTypeTranslation itemKeyTranslation = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with an entry whose key has no translation, itemKey is set,
                // itemKeyTranslation stays null, the title stays null, and the header is cleared.
                if (item != null) {
                    // read item.key
                    itemKey = item.getKey();
                }


                if (itemKey != null) {
                    // read item.key.translation
                    itemKeyTranslation = itemKey.getTranslation();
                }


                if (itemKeyTranslation != null) {
                    // read item.key.translation.title
                    itemKeyTranslationTitle = itemKeyTranslation.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes even when the title is null, so a reused row never keeps the previous entry's
            // header.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView5, itemKeyTranslationTitle);
        }
    }
    /**
     * All bits set means pending until the constructor's invalidateAll reduces the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
