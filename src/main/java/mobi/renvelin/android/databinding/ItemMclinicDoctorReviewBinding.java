/*
 * Declares the binding for the item_mclinic_doctor_review layout: four public view references (an
 * image, a rating bar and two texts), a bindable ProfileReview item, and static inflate and bind
 * entry points. Callers get an instance from inflate or bind, then pass the review through
 * setItem, which the subclass implements.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

/**
 * Abstract so that storing the item and refreshing the views stay in the subclass. The view fields
 * are final and are assigned once.
 */
public abstract class ItemMclinicDoctorReviewBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected mobi.renvelin.android.model.entities.ProfileReview mItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar appCompatRatingBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView26;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView4;

    /**
     * Stores the four views in parameter order. The subclass must pass them in exactly this order,
     * because the image view and the two text views are not type-checked against each other's
     * roles.
     */
    protected ItemMclinicDoctorReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView4
        , androidx.appcompat.widget.AppCompatRatingBar appCompatRatingBar
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView26
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView4 = appCompatImageView4;
        this.appCompatRatingBar = appCompatRatingBar;
        this.appCompatTextView26 = appCompatTextView26;
        this.appCompatTextView4 = appCompatTextView4;
    }



    /**
     * Implementations store the review and schedule a rebind. getItem returns the last stored
     * value, null included.
     */
    public abstract void setItem(@Nullable mobi.renvelin.android.model.entities.ProfileReview Item);
    @Nullable
    public mobi.renvelin.android.model.entities.ProfileReview getItem() {
        return mItem;
    }



    /**
     * Delegates with the default DataBindingUtil component, which may be null.
     */
    @NonNull
    public static ItemMclinicDoctorReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMclinicDoctorReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_mclinic_doctor_review under root and attaches only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<ItemMclinicDoctorReviewBinding>inflateInternal(inflater, R.layout.item_mclinic_doctor_review, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMclinicDoctorReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMclinicDoctorReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and without a parent.
        return androidx.databinding.ViewDataBinding.<ItemMclinicDoctorReviewBinding>inflateInternal(inflater, R.layout.item_mclinic_doctor_review, null, false, component);
    }

    public static ItemMclinicDoctorReviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMclinicDoctorReviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_mclinic_doctor_review.
        return (ItemMclinicDoctorReviewBinding)bind(component, view, R.layout.item_mclinic_doctor_review);
    }
}
