/*
 * Binds one review record into a detail screen. A profile-review object set through setReview or
 * setVariable is held in mReview, and a bit in mDirtyFlags marks the views as stale. The library
 * later calls executeBindings, which snapshots and clears those bits and reads the review and its
 * user once. It then pushes name, avatar, star rating, date, comment and a thumb icon into the
 * views. invalidateAll marks everything stale, so the first pass fills every view even before a
 * review exists. Flag updates happen inside synchronized(this), so setters on one thread and
 * binding on another see a consistent mask.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

public class FragmentMclinicDoctorReviewDetailBindingImpl extends FragmentMclinicDoctorReviewDetailBinding {

    /**
     * No included sub-layouts exist, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, slots 7
     * to 9; the lower slots are filled from the layout's tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 7);
        sViewsWithIds.put(R.id.appCompatTextView10, 8);
        sViewsWithIds.put(R.id.goBackButton, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public FragmentMclinicDoctorReviewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, slots 0 to 9, one more than the highest index
        // put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicDoctorReviewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // no case.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            );
        // Each located view has its tag cleared, so the tag used to find it during mapping does
        // not stay on the live view.
        this.appBarTitle.setTag(null);
        this.appCompatImageView4.setTag(null);
        this.appCompatRatingBar.setTag(null);
        this.appCompatTextView8.setTag(null);
        this.appCompatTextView9.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root view, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x2 rather than OR-ing it in; 0x2 is the full-refresh flag, and
     * executeBindings tests 0x3, so this flag alone refreshes all six views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any flag is set, including the all-ones starting value of
     * mDirtyFlags.
     */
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
     * Accepts only variable id 17, the review; any other id returns false, which tells the caller
     * that this layout has no such variable. A non-null object of another type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setReview((mobi.renvelin.android.model.entities.ProfileReview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the review before setting flag 0x1, so a pass that sees the flag also sees the new
     * value; notifyPropertyChanged informs observers of this binding, and requestRebind schedules
     * executeBindings instead of running it now.
     */
    @Override
    public void setReview(@Nullable mobi.renvelin.android.model.entities.ProfileReview Review) {
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
        // Copies and zeroes the mask under the lock, so a setter called while views are being
        // updated sets a fresh flag and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.model.entities.ProfileReview review = mReview;
        int reviewFiveStars = 0;
        int reviewRecommended = 0;
        java.lang.String reviewUserAvatar = null;
        long reviewCreatedAt = 0;
        boolean reviewRecommendedJavaLangIntegerOne = false;
        java.lang.String reviewUserFullName = null;
        java.lang.String reviewComment = null;
        mobi.renvelin.android.model.entities.User reviewUser = null;
        int reviewRecommendedJavaLangIntegerOneDrawableIcThumbUpDrawableIcThumbsDown = 0;
        android.graphics.drawable.Drawable appCompatImageView4AndroidGraphicsDrawableDrawableAppCompatImageView4ContextReviewRecommendedJavaLangIntegerOneIntDrawableIcThumbUpDrawableIcThumbsDown = null;

        // 0x3 covers a review change (0x1) and a full refresh (0x2); with neither set, nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null review the locals keep their defaults: zero stars, createdAt 0, null
                // comment and user, and recommended 0, which selects the thumbs-down icon.
                if (review != null) {
                    // read review.comment
                    reviewComment = review.getComment();
                    // read review.fiveStars
                    reviewFiveStars = review.getFiveStars();
                    // read review.recommended
                    reviewRecommended = review.getRecommended();
                    // read review.user
                    reviewUser = review.getUser();
                    // read review.createdAt
                    reviewCreatedAt = review.getCreatedAt();
                }


                // read review.recommended == 1
                reviewRecommendedJavaLangIntegerOne = (reviewRecommended) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(reviewRecommendedJavaLangIntegerOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (review.recommended == 1) ? @drawable/ic_thumb_up : @drawable/ic_thumbs_down
                reviewRecommendedJavaLangIntegerOneDrawableIcThumbUpDrawableIcThumbsDown = (reviewRecommendedJavaLangIntegerOne) ? (R.drawable.ic_thumb_up) : (R.drawable.ic_thumbs_down);
            // Name and avatar stay null when the review has no user, so the title text is cleared
            // and loadAvatar receives null.
            if (reviewUser != null) {
                // read review.user.fullName
                reviewUserFullName = reviewUser.getFullName();
                // read review.user.avatar
                reviewUserAvatar = reviewUser.getAvatar();
            }


            // read AppCompatResources.getDrawable(appCompatImageView4.getContext(),(review.recommended == 1) ? @drawable/ic_thumb_up : @drawable/ic_thumbs_down)
            appCompatImageView4AndroidGraphicsDrawableDrawableAppCompatImageView4ContextReviewRecommendedJavaLangIntegerOneIntDrawableIcThumbUpDrawableIcThumbsDown = androidx.appcompat.content.res.AppCompatResources.getDrawable(appCompatImageView4.getContext(), reviewRecommendedJavaLangIntegerOneDrawableIcThumbUpDrawableIcThumbsDown);
        }
        // All six views are written together. For example, a review with recommended 1, fiveStars
        // 4 and a user shows the thumb-up icon, four stars and the user's name as title;
        // recommended 2 shows thumbs-down, since only exactly 1 counts.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarTitle, reviewUserFullName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.appCompatImageView4, appCompatImageView4AndroidGraphicsDrawableDrawableAppCompatImageView4ContextReviewRecommendedJavaLangIntegerOneIntDrawableIcThumbUpDrawableIcThumbsDown);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.appCompatRatingBar, reviewFiveStars);
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.setDateToText(this.appCompatTextView8, reviewCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView9, reviewComment);
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.loadAvatar(this.mboundView2, reviewUserAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): null
        flag 2 (0x4L): review.recommended == 1 ? @drawable/ic_thumb_up : @drawable/ic_thumbs_down == false
        flag 3 (0x8L): review.recommended == 1 ? @drawable/ic_thumb_up : @drawable/ic_thumbs_down == true
    flag mapping end*/
}
