/*
 * Fills the doctor review row from a ProfileReview: pseudonym and comment go to two text views,
 * fiveStars goes to a rating bar, and recommended chooses between two drawables for an image view.
 * setItem, or setVariable with id 12, sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings consumes both bits through mask 0x3 and rewrites all four views on any pending
 * bit. No observable fields are tracked, so edits to the same review object appear only after
 * setItem is called again.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

public class ItemMclinicDoctorReviewBindingImpl extends ItemMclinicDoctorReviewBinding  {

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

    public ItemMclinicDoctorReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views: index 0 is the root ConstraintLayout, and indices 1 to 4 are passed to
        // the superclass in the order it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMclinicDoctorReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.appCompatImageView4.setTag(null);
        this.appCompatRatingBar.setTag(null);
        this.appCompatTextView26.setTag(null);
        this.appCompatTextView4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the pending bits to 0x2 alone, which mask 0x3 covers, so the next pass writes every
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
     * Accepts only id 12; any other id returns false, and a non-ProfileReview value throws in the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((mobi.renvelin.android.model.entities.ProfileReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records bit 0x1, notifies with id 12 and requests a rebind; no view changes in this call.
     */
    @Override
    public void setItem(@Nullable mobi.renvelin.android.model.entities.ProfileReview Item) {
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
        // Snapshot and reset happen under one lock, so a concurrent setItem lands in the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemRecommendedEqual1 = false;
        int itemRecommended = 0;
        java.lang.String itemComment = null;
        int itemFiveStars = 0;
        mobi.renvelin.android.model.entities.ProfileReview item = mItem;
        java.lang.String itemPseudonym = null;
        android.graphics.drawable.Drawable itemRecommendedEqual1AndroidDrawableIcThumbUpAndroidDrawableIcThumbsDown = null;

        // With a null item, comment and pseudonym stay null and recommended and fiveStars stay 0.
        // The row then shows empty texts, a rating of 0 and the ic_thumbs_down drawable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.comment
                    itemComment = item.getComment();
                    // read item.recommended
                    itemRecommended = item.getRecommended();
                    // read item.pseudonym
                    itemPseudonym = item.getPseudonym();
                    // read item.fiveStars
                    itemFiveStars = item.getFiveStars();
                }


                // read item.recommended == 1
                itemRecommendedEqual1 = (itemRecommended) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRecommendedEqual1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.recommended == 1 ? @drawable/ic_thumb_up : @drawable/ic_thumbs_down
                itemRecommendedEqual1AndroidDrawableIcThumbUpAndroidDrawableIcThumbsDown = androidx.appcompat.content.res.AppCompatResources.getDrawable(appCompatImageView4.getContext(), (itemRecommendedEqual1) ? R.drawable.ic_thumb_up : R.drawable.ic_thumbs_down);
        }
        // Only recommended exactly equal to 1 picks ic_thumb_up, resolved with
        // appCompatImageView4's context. For example, 1 gives the thumb-up drawable, while 0, 2 or
        // -1 give ic_thumbs_down.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.appCompatImageView4, itemRecommendedEqual1AndroidDrawableIcThumbUpAndroidDrawableIcThumbsDown);
            // The int fiveStars is widened to the float that setRating takes, so 4 becomes 4.0.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.appCompatRatingBar, itemFiveStars);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView26, itemComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView4, itemPseudonym);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.recommended == 1 ? @drawable/ic_thumb_up : @drawable/ic_thumbs_down
        flag 3 (0x8L): item.recommended == 1 ? @drawable/ic_thumb_up : @drawable/ic_thumbs_down
    flag mapping end*/
}
