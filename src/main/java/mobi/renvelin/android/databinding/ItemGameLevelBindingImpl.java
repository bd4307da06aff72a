/*
 * Drives the game level row. It locates its views, including an included layout_game_cursor
 * binding, then on each rebind reads the item's test translation to set the title, the cursor
 * image and the info button visibility. Three sources of change share mDirtyFlags under the object
 * lock: bit 0x1 for a change in the included binding, 0x2 for setItem and 0x4 for a full
 * invalidate. executeBindings writes this row's views only for 0x2 or 0x4, but it runs the
 * included binding's pending work on every pass. Lifecycle owner changes and invalidations are
 * forwarded to the included binding so both stay in step.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

public class ItemGameLevelBindingImpl extends ItemGameLevelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots in all; the include hangs under the root at index 0 and its binding
        // lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_cursor"},
            new int[] {3},
            new int[] {mobi.renvelin.android.R.layout.layout_game_cursor});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is the questions list; slots 1 and 2 are the info button and the title, which are
        // found through their binding tags.
        sViewsWithIds.put(R.id.questionsRecyclerView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGameLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included binding be observed as local field 0, so its
        // changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (mobi.renvelin.android.databinding.LayoutGameCursorBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registers the included binding as a child, so its changes can mark this row dirty.
        setContainedBinding(this.appCompatImageView15);
        this.infoButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full rebind also refreshes the cursor layout's own
        // expressions.
        appCompatImageView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while only the child has work, because executeBindings is what
        // runs that work.
        if (appCompatImageView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((mobi.renvelin.android.model.entities.game.GameUserTestContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable mobi.renvelin.android.model.entities.game.GameUserTestContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item uses bit 0x2 because 0x1 belongs to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so any lifecycle-aware values inside the included layout follow the same
        // owner.
        appCompatImageView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppCompatImageView15((mobi.renvelin.android.databinding.LayoutGameCursorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppCompatImageView15(mobi.renvelin.android.databinding.LayoutGameCursorBinding AppCompatImageView15, int fieldId) {
        // Only fieldId 0, the all-properties id, marks the child bit. Other property ids return
        // false and request no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemTestTranslationIsDescriptionEmpty = false;
        java.lang.String itemTestTranslationLogo = null;
        mobi.renvelin.android.model.entities.game.GameUserTestContent item = mItem;
        int itemTestTranslationIsDescriptionEmptyInfoButtonAndroidViewViewGONEInfoButtonAndroidViewVisible = 0;
        mobi.renvelin.android.model.entities.game.GameTest itemTest = null;
        java.lang.String itemTestTranslationTitle = null;
        mobi.renvelin.android.model.entities.game.GameTestTranslation itemTestTranslation = null;

        // The 0x6 mask lets only the item bit or the invalidate bit rebuild the values; a pass
        // caused by the child bit 0x1 alone skips to executeBindingsOn.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.test
                    itemTest = item.getTest();
                }


                if (itemTest != null) {
                    // read item.test.translation
                    itemTestTranslation = itemTest.getTranslation();
                }


                // All three values come from one translation. When the translation is null, the
                // title and logo stay null and the empty-description flag stays false.
                if (itemTestTranslation != null) {
                    // read item.test.translation.title
                    itemTestTranslationTitle = itemTestTranslation.getTitle();
                    // read item.test.translation.logo
                    itemTestTranslationLogo = itemTestTranslation.getLogo();
                    // read item.test.translation.isDescriptionEmpty()
                    itemTestTranslationIsDescriptionEmpty = itemTestTranslation.isDescriptionEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemTestTranslationIsDescriptionEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read itemTestTranslationIsDescriptionEmpty ? View.GONE : View.VISIBLE
                itemTestTranslationIsDescriptionEmptyInfoButtonAndroidViewViewGONEInfoButtonAndroidViewVisible = ((itemTestTranslationIsDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: with a translation whose description is empty, isDescriptionEmpty is true and
        // the button gets GONE. With no translation at all the flag stays false and the button is
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            // Hands the logo to the included binding through its setImage; that binding applies it
            // on its own execution below.
            this.appCompatImageView15.setImage(itemTestTranslationLogo);
            this.infoButton.setVisibility(itemTestTranslationIsDescriptionEmptyInfoButtonAndroidViewViewGONEInfoButtonAndroidViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, itemTestTranslationTitle);
        }
        // Runs on every pass, not only when the mask matches, so the child applies both the new
        // logo and its own pending changes.
        executeBindingsOn(appCompatImageView15);
    }
    /**
     * All bits set mark the row as pending until the constructor's invalidateAll narrows the value
     * to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appCompatImageView15
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): itemTest.translation.isDescriptionEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): itemTest.translation.isDescriptionEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
