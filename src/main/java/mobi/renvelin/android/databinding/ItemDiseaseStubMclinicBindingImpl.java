/*
 * Binds a SelectionStub to a single text. The stub carries a string resource id, which
 * executeBindings resolves against the root view's context and writes into the title view. setItem
 * sets bit 0 and invalidateAll sets bit 1; either bit makes the next pass resolve and write the
 * text again.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

@SuppressWarnings("unchecked")
public class ItemDiseaseStubMclinicBindingImpl extends ItemDiseaseStubMclinicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view needs lookup by id; the root and the title are both found through their binding
        // tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * All bits set, so pending bindings are reported until invalidateAll narrows the value to bit
     * 1.
     */
    private long mDirtyFlags = -1L;

    public ItemDiseaseStubMclinicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {

        // Two slots: the root at 0 and the title at 1, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDiseaseStubMclinicBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.specName.setTag(null);

        setRootTag(root);
        // The first pass runs with a null item and so clears the title text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 1 alone passes the 0b11 test, so it covers a pending item bit as well.
            mDirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 12 matches the id sent by notifyPropertyChanged in setItem; any other id returns false.
        if (12 == variableId) {

            setItem((mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectionStub) variable);
            variableSet = true;
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectionStub item) {

        this.mItem = item;
        synchronized (this) {

            // Set under the lock that executeBindings uses to take and clear the flags, so a
            // change made during a pass is not lost.
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        java.lang.String itemTitleText = null;
        mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectionStub item = mItem;
        // Stays 0 for a null item, but getString is then skipped, so resource id 0 is never looked
        // up.
        int itemTitleId1 = 0;

        synchronized (this) {

            // Setters may run during this pass; zeroing here lets their bits stand for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0b11) != 0) {


            // A null item yields a null string and clears the text instead of calling getString.
            if (item != null) {

                // read item.titleId
                itemTitleId1 = item.getTitleId();
            }


            // read getRoot().getContext().getString(item.titleId)
            itemTitleText = item != null ? getRoot().getContext().getString(itemTitleId1) : null;
        }
        if ((dirtyFlags & 0b11) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specName, itemTitleText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
