/*
 * Holds typed references to the views of the fragment_mclinic_doctor_review_detail layout and one
 * bindable ProfileReview. Its static inflate and bind entry points resolve through the
 * ViewDataBinding base class using that layout id. Callers get an instance from inflate or bind
 * and pass the review through setReview, which a subclass implements.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.ProfileReview;

/**
 * Abstract because setReview has no body here; the view fields are final and fixed at
 * construction.
 */
public abstract class FragmentMclinicDoctorReviewDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appBarTitle;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatRatingBar appCompatRatingBar;

  @NonNull
  public final AppCompatTextView appCompatTextView10;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final AppCompatTextView appCompatTextView9;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatButton goBackButton;

  /**
   * Written by setReview in the subclass; the Bindable marker lets that setter announce the
   * change.
   */
  @Bindable
  protected ProfileReview mReview;

  protected FragmentMclinicDoctorReviewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appBarTitle,
      AppCompatImageView appCompatImageView4, AppCompatRatingBar appCompatRatingBar,
      AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView8,
      AppCompatTextView appCompatTextView9, AppCompatImageView backBtn,
      AppCompatButton goBackButton) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatRatingBar = appCompatRatingBar;
    this.appCompatTextView10 = appCompatTextView10;
    this.appCompatTextView8 = appCompatTextView8;
    this.appCompatTextView9 = appCompatTextView9;
    this.backBtn = backBtn;
    this.goBackButton = goBackButton;
  }

  /**
   * Null is accepted as the review.
   */
  public abstract void setReview(@Nullable ProfileReview review);

  @Nullable
  public ProfileReview getReview() {
    // Returns null until setReview has been called.
    return mReview;
  }

  @NonNull
  public static FragmentMclinicDoctorReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMclinicDoctorReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are passed through unchanged with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicDoctorReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base helper inflates this layout id and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentMclinicDoctorReviewDetailBinding>inflateInternal(inflater, R.layout.fragment_mclinic_doctor_review_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicDoctorReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentMclinicDoctorReviewDetailBinding>inflateInternal(inflater, R.layout.fragment_mclinic_doctor_review_detail, null, false, component);
  }

  @NonNull
  public static FragmentMclinicDoctorReviewDetailBinding bind(@NonNull View view) {
    // Expects a view that was inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicDoctorReviewDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast relies on that id
    // belonging to this class.
    return (FragmentMclinicDoctorReviewDetailBinding)bind(component, view, R.layout.fragment_mclinic_doctor_review_detail);
  }
}
