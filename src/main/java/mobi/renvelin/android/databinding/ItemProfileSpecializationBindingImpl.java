/*
 * Fills the single text view of a profile specialization row. Its text is the name reached through
 * item.specializationTranslate, and its color is avatar gray when the greyed flag is true and
 * black otherwise. Each setter stores its value, raises one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the properties whose inputs changed. Bit 0x4 is set only by invalidateAll, so a full pass
 * refreshes both text and color.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.Specialization;
import mobi.renvelin.android.model.entities.SpecializationTranslate;

public class ItemProfileSpecializationBindingImpl extends ItemProfileSpecializationBinding  {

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
    private final AppCompatTextView mboundView0;

    public ItemProfileSpecializationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for one bound view. With no includes and no id-only views, bindings[0]
        // is the root text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemProfileSpecializationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (AppCompatTextView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both text and color even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single bit 0x4 is enough because both masks, 0x5
                // and 0x6, include it.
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
        // Id 12 is the id setItem notifies with, and 11 is the one setIsGreyed uses. Any other id
        // changes nothing and returns false.
        if (12 == variableId) {
            setItem((Specialization) variable);
        }
        else if (11 == variableId) {
            setIsGreyed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Specialization Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is set. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so the next
            // pass resets the text but keeps the current color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setIsGreyed(@Nullable Boolean IsGreyed) {
        this.mIsGreyed = IsGreyed;
        synchronized(this) {
            // 0x2 hits only mask 0x6, so only the color is recomputed and the text is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags inside the lock means a setter that runs during this
            // pass raises fresh bits and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        Specialization item = mItem;
        String itemSpecializationTranslateName = null;
        Boolean isGreyed = mIsGreyed;
        int isGreyedViewMboundView0AndroidColorColorBlackMboundView0AndroidColorColorAvatarGray = 0;
        SpecializationTranslate itemSpecializationTranslate = null;

        // Example: after setItem, dirtyFlags is 0x1 and this block runs. A null item or a null
        // specializationTranslate leaves the name null, and that null is what the text view
        // receives.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.specializationTranslate
                    itemSpecializationTranslate = item.getSpecializationTranslate();
                }


                if (itemSpecializationTranslate != null) {
                    // read item.specializationTranslate.name
                    itemSpecializationTranslateName = itemSpecializationTranslate.getName();
                }
        }
        // safeUnbox turns a null isGreyed into false, so an unset flag gives black.
        if ((dirtyFlags & 0x6L) != 0) {

                // greyed items use the avatar gray color, others black
                isGreyedViewMboundView0AndroidColorColorBlackMboundView0AndroidColorColorAvatarGray = ViewDataBinding.safeUnbox(isGreyed)? getColorFromResource(mboundView0, R.color.avatarGray) : getColorFromResource(mboundView0, R.color.colorBlack);
        }
        // View writes come after all values are computed and use the same masks, so a pass that
        // touches one input leaves the other property untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, itemSpecializationTranslateName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setTextColor(isGreyedViewMboundView0AndroidColorColorBlackMboundView0AndroidColorColorAvatarGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isGreyed
        flag 2 (0x4L): null
    flag mapping end*/
}
