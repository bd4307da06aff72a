/*
 * Declares the typed handle for the doctor-reviews layout. Public fields expose the title, back
 * button, progress bar and review list, and mVm holds the bindable view model whose setter a
 * subclass implements. Every static inflate and bind method funnels into ViewDataBinding with this
 * layout's resource id, using the default component when none is passed.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.MclinicReviewsViewModel;

public abstract class FragmentMclinicDoctorReviewsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appBarTitle;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView reviewsRv;

  /**
   * Kept here so getVm can return it; setVm in the subclass writes it and schedules a rebind.
   */
  @Bindable
  protected MclinicReviewsViewModel mVm;

  /**
   * Each view is stored once in a final field, so callers reach it without looking it up;
   * _localFieldCount tells the base class how many observable slots to keep.
   */
  protected FragmentMclinicDoctorReviewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appBarTitle, AppCompatImageView backBtn,
      ProgressBar loadingProgressBar, RecyclerView reviewsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.backBtn = backBtn;
    this.loadingProgressBar = loadingProgressBar;
    this.reviewsRv = reviewsRv;
  }

  public abstract void setVm(@Nullable MclinicReviewsViewModel vm);

  @Nullable
  public MclinicReviewsViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates with root as the parent; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMclinicDoctorReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicDoctorReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMclinicDoctorReviewsBinding>inflateInternal(inflater, R.layout.fragment_mclinic_doctor_reviews, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicDoctorReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated tree has no parent and no parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMclinicDoctorReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMclinicDoctorReviewsBinding>inflateInternal(inflater, R.layout.fragment_mclinic_doctor_reviews, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMclinicDoctorReviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMclinicDoctorReviewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMclinicDoctorReviewsBinding)bind(component, view, R.layout.fragment_mclinic_doctor_reviews);
  }
}
