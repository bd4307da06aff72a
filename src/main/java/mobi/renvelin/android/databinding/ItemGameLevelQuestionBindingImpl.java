/*
 * Binds one game-level question row: the item's state decides which of five icons are visible, and
 * its position is shown as text. setItem or setVariable stores the item and sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2; each then asks the library to rebind. executeBindings later
 * takes and clears those bits under the instance lock, then writes visibility and text to the
 * views. The state is compared with three GameQuestionAdapter.State constants, so a state that
 * matches none of them hides every icon.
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

import mobi.renvelin.android.model.entities.game.GameTestQuestion;
import mobi.renvelin.android.ui.screens.game.GameQuestionAdapter;

public class ItemGameLevelQuestionBindingImpl extends ItemGameLevelQuestionBinding  {

    /**
     * Both are null: the layout has no included layouts and no extra id-only views, so mapBindings
     * finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * These hold views 0 and 2 to 6 of the mapped array. View 1 goes to the superclass as
     * appCompatImageView15.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView2;
    @NonNull
    private final AppCompatImageView mboundView3;
    @NonNull
    private final AppCompatImageView mboundView4;
    @NonNull
    private final AppCompatImageView mboundView5;
    @NonNull
    private final AppCompatTextView mboundView6;

    public ItemGameLevelQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 7 views indexed by binding
        // tag. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGameLevelQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        // Each setTag(null) clears the binding tag that was used to find the view; once the view
        // is mapped the tag is no longer needed.
        this.appCompatImageView15.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks the whole row dirty, so the first rebind fills every view even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings only tests the 0x3 mask and 0x2
                // alone already forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed. This includes the all-ones start value
            // of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, the same id announced in setItem. A value of the wrong
        // type fails the cast with ClassCastException. Any other id returns false and changes
        // nothing.
        if (12 == variableId) {
            setItem((mobi.renvelin.android.model.entities.game.GameTestQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable mobi.renvelin.android.model.entities.game.GameTestQuestion Item) {
        // The item is written before the flag is set inside the lock, so a rebind that later takes
        // the lock and sees bit 0x1 also sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (a field count of 0 is passed to super), so every
        // change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setItem that arrives mid-bind sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.String javaLangStringMItemPosition = null;
        boolean stateLockedJavaLangIntMItemState = false;
        boolean stateAvailableJavaLangIntMItemState = false;
        boolean statePassedJavaLangIntMItemState = false;
        int mItemState = 0;
        int mItemPosition = 0;
        int stateAvailableViewVisibleViewInvisible = 0;
        int statePassedViewVisibleViewInvisible = 0;
        int stateLockedViewVisibleViewInvisible = 0;
        GameTestQuestion mItem = this.mItem;

        // Bit 0x1 (new item) or bit 0x2 (invalidateAll) forces a full recompute from the current
        // item.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read STATE_PASSED
                    int statePassed = GameQuestionAdapter.State.PASSED.getState();
                    // read STATE_LOCKED
                    int stateLocked = GameQuestionAdapter.State.LOCKED.getState();
                    // read STATE_AVAILABLE
                    int stateAvailable = GameQuestionAdapter.State.AVAILABLE.getState();

                    // A null item leaves state and position at 0. The text then reads "0", and an
                    // icon shows only if its State constant is also 0.
                    if (mItem != null) {
                        // read mItem.state
                        mItemState = mItem.getState();
                        // read mItem.position
                        mItemPosition = mItem.getPosition();
                    }

                    // read mItem.state == STATE_AVAILABLE
                    stateAvailableJavaLangIntMItemState = (mItemState) == (stateAvailable);
                    // read mItem.state == STATE_PASSED
                    statePassedJavaLangIntMItemState = (mItemState) == (statePassed);
                    // read mItem.state == STATE_LOCKED
                    stateLockedJavaLangIntMItemState = (mItemState) == (stateLocked);
                    // read mItem.position + ""
                    javaLangStringMItemPosition = ("") + (mItemPosition);
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateAvailableJavaLangIntMItemState) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(statePassedJavaLangIntMItemState) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(stateLockedJavaLangIntMItemState) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read (mItem.state == STATE_AVAILABLE) ? (View.VISIBLE) : (View.INVISIBLE)
                    stateAvailableViewVisibleViewInvisible = ((stateAvailableJavaLangIntMItemState) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read (mItem.state == STATE_PASSED) ? (View.VISIBLE) : (View.INVISIBLE)
                    statePassedViewVisibleViewInvisible = ((statePassedJavaLangIntMItemState) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read (mItem.state == STATE_LOCKED) ? (View.VISIBLE) : (View.INVISIBLE)
                    stateLockedViewVisibleViewInvisible = ((stateLockedJavaLangIntMItemState) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // PASSED drives appCompatImageView15 and mboundView4, LOCKED drives mboundView2 and
        // mboundView5, and AVAILABLE drives mboundView3. INVISIBLE keeps each view's space, so the
        // row layout does not shift. For example, a PASSED item at position 4 shows the two passed
        // icons and the text "4".
        if ((dirtyFlags & 0x3L) != 0) {
            this.appCompatImageView15.setVisibility(statePassedViewVisibleViewInvisible);
            this.mboundView2.setVisibility(stateLockedViewVisibleViewInvisible);
            this.mboundView3.setVisibility(stateAvailableViewVisibleViewInvisible);
            this.mboundView4.setVisibility(statePassedViewVisibleViewInvisible);
            this.mboundView5.setVisibility(stateLockedViewVisibleViewInvisible);
            TextViewBindingAdapter.setText(this.mboundView6, javaLangStringMItemPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
