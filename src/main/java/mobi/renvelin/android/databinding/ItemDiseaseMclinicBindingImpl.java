/*
 * Binds a SelectableItem's title and selected state, plus a Boolean selectable flag, to a title
 * text and a toggle image. setItem sets dirty bit 0 and setSelectable sets bit 1, each then
 * requesting a rebind; invalidateAll sets bit 2, which stands for everything. executeBindings
 * takes and clears the bits under the lock, then recomputes only the groups whose inputs changed.
 * The title and the add or remove icon are recomputed for bit 0 or 2, and the toggle's visibility
 * for bit 1 or 2.
 */
package mobi.renvelin.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import mobi.renvelin.android.R;

@SuppressWarnings("unchecked")
public class ItemDiseaseMclinicBindingImpl extends ItemDiseaseMclinicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no bound expressions; they land in slots 3 and 4, which the
        // constructor casts to LinearLayout and TextView.
        sViewsWithIds.put(R.id.layout_labels, 3);
        sViewsWithIds.put(R.id.detail_label, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Every bit set at first, so pending bindings are reported until invalidateAll replaces the
     * value with the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ItemDiseaseMclinicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                         @NonNull View root) {

        // Five slots: the root at 0, the title at 1, the toggle at 2, and the two id-only views at
        // 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDiseaseMclinicBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (LinearLayout) bindings[3],
                (TextView) bindings[1],
                (AppCompatImageView) bindings[2]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Only the bound views and the root have their locating tags cleared; the id-only views
        // are found by id and carry no such tag.
        this.specName.setTag(null);
        this.specializationToggleButton.setTag(null);

        setRootTag(root);
        // On this first pass item and selectable are both null, so the title is null, the toggle
        // gets the add icon and is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 alone passes both the 0b101 and the 0b110 tests below, so one full pass
            // recomputes both groups.
            mDirtyFlags = 0b100;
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
        // Ids 12 and 19 match the notifyPropertyChanged calls in the two setters; variableSet
        // stays true for them and becomes false for any other id.
        if (12 == variableId) {

            setItem((mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectableItem) variable);
        } else if (19 == variableId) {

            setSelectable((java.lang.Boolean) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectableItem item) {

        this.mItem = item;
        synchronized (this) {

            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setSelectable(@Nullable java.lang.Boolean selectable) {

        this.mSelectable = selectable;
        synchronized (this) {

            // A bit separate from the item's, so that changing only selectable reruns only the
            // visibility branch: 0b10 passes the 0b110 test but not 0b101, so the title and icon
            // are not rewritten.
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The local field count is 0, so no observed field exists and this always reports no
        // change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        int itemSelectableViewVisibility1 = 0;
        java.lang.String itemTitle = null;
        android.graphics.drawable.Drawable buttonDrawableComputedSpecDrawableIcRemoveSpecDrawableIcAdd = null;
        mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectableItem item = mItem;
        java.lang.Boolean selectable = mSelectable;
        boolean itemSelected = false;
        boolean selectableViewVisibility0ViewVisibleGone = false;

        synchronized (this) {

            // Copying and zeroing under the lock lets a setter that runs during this pass mark new
            // work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // 0b111 is the union of the three input bits; the inner tests then split the work per view
        // group.
        if ((dirtyFlags & 0b111) != 0) {


            if ((dirtyFlags & 0b101) != 0) {

                // A null item leaves itemSelected false and itemTitle null, so the text is cleared
                // and the icon resolves to ic_add.
                if (item != null) {

                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if ((dirtyFlags & 0b101) != 0) {

                    if (itemSelected) {

                        dirtyFlags |= 0b1000000L;
                    } else {

                        dirtyFlags |= 0b100000L;
                    }
                }


                // read (item.selected) ? (@androidx.annotation.DrawableRes R.drawable.ic_remove) : (@androidx.annotation.DrawableRes R.drawable.ic_add)
                buttonDrawableComputedSpecDrawableIcRemoveSpecDrawableIcAdd = (itemSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(specializationToggleButton.getContext(), R.drawable.ic_remove)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(specializationToggleButton.getContext(), R.drawable.ic_add));
            }
        }

        if ((dirtyFlags & 0b110) != 0) {

            if ((dirtyFlags & 0b110) != 0) {

                // Unboxing is guarded, so a null selectable is treated as false and hides the
                // toggle.
                if (selectable != null) {

                    // null-safe unboxing of selectable
                    selectableViewVisibility0ViewVisibleGone = selectable;
                }
                if ((dirtyFlags & 0b110) != 0) {

                    if (selectableViewVisibility0ViewVisibleGone) {

                        dirtyFlags |= 0b10000L;
                    } else {

                        dirtyFlags |= 0b1000L;
                    }
                }


                // read selectable ? View.VISIBLE : View.GONE
                itemSelectableViewVisibility1 = (selectableViewVisibility0ViewVisibleGone) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The icon was fetched through AppCompatResources with the toggle's own context, so it
        // follows that view's theme; it is written together with the title whenever the item or
        // full bit is set.
        if ((dirtyFlags & 0b101) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specName, itemTitle);
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.setImageDrawable(this.specializationToggleButton, buttonDrawableComputedSpecDrawableIcRemoveSpecDrawableIcAdd);
        }
        if ((dirtyFlags & 0b110) != 0) {

            // true gives View.VISIBLE; false or null gives View.GONE.
            this.specializationToggleButton.setVisibility(itemSelectableViewVisibility1);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selectable
        flag 2 (0x4L): null
        flag 3 (0x8L): selectable ? View.VISIBLE : View.GONE
        flag 4 (0x10L): selectable ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.selected ? @androidx.annotation.DrawableRes R.drawable.ic_remove : @androidx.annotation.DrawableRes R.drawable.ic_add
        flag 6 (0x40L): item.selected ? @androidx.annotation.DrawableRes R.drawable.ic_remove : @androidx.annotation.DrawableRes R.drawable.ic_add
    flag mapping end*/
}
