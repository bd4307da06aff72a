/*
 * Holds typed references to the views of the fragment_mclinic_doc_overview layout and one bindable
 * view-model slot. It also offers static inflate and bind entry points, each of which ends in a
 * ViewDataBinding base-class helper called with that layout id. Callers get an instance from
 * inflate or bind, not from the protected constructor, and then pass a model to setVm. The
 * concrete subclass in FragmentMclinicDocOverviewBindingImpl turns that model into view state. The
 * public view fields are final, so each one stays tied to the same view for the life of the
 * binding.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel;
import mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage;

/**
 * Abstract so that setVm can be supplied by the implementation subclass, which also owns the
 * dirty-flag logic that reacts to the model.
 */
public abstract class FragmentMclinicDocOverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView docsEduImage;

  @NonNull
  public final AppCompatTextView docsEduSubtitle;

  @NonNull
  public final AppCompatTextView docsEduTitle;

  @NonNull
  public final AppCompatImageView docsImageCheck;

  @NonNull
  public final AppCompatImageView docsInfoAboutImage;

  @NonNull
  public final AppCompatTextView docsInfoAboutSubtitle;

  @NonNull
  public final AppCompatTextView docsInfoAboutTitle;

  @NonNull
  public final AppCompatTextView docsSubtitleTextView;

  @NonNull
  public final AppCompatTextView docsTitleTextView;

  /**
   * Its visibility follows the model's loadProgress value and is always the opposite of the
   * content container's.
   */
  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Takes the profile filling percentage as its progress value; a null percentage arrives as 0.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView progressTitle;

  @NonNull
  public final AppCompatImageView scheduleImage;

  @NonNull
  public final AppCompatTextView scheduleSubtitle;

  @NonNull
  public final AppCompatTextView scheduleTitle;

  @NonNull
  public final ButtonWithLoaderAndImage sendForCheckingButton;

  @NonNull
  public final ConstraintLayout step1Container;

  @NonNull
  public final ConstraintLayout step2Container;

  @NonNull
  public final ConstraintLayout step3Container;

  @NonNull
  public final ConstraintLayout step5Container;

  /**
   * Written only by setVm in the subclass; the Bindable marker lets that setter announce the
   * change through notifyPropertyChanged.
   */
  @Bindable
  protected MclinicRegisterViewModel mVm;

  protected FragmentMclinicDocOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appBarTitle, AppCompatImageView backBtn,
      AppCompatImageView docsEduImage, AppCompatTextView docsEduSubtitle,
      AppCompatTextView docsEduTitle, AppCompatImageView docsImageCheck,
      AppCompatImageView docsInfoAboutImage, AppCompatTextView docsInfoAboutSubtitle,
      AppCompatTextView docsInfoAboutTitle, AppCompatTextView docsSubtitleTextView,
      AppCompatTextView docsTitleTextView, ProgressBar loadingProgressBar, ProgressBar progress,
      AppCompatTextView progressTitle, AppCompatImageView scheduleImage,
      AppCompatTextView scheduleSubtitle, AppCompatTextView scheduleTitle,
      ButtonWithLoaderAndImage sendForCheckingButton, ConstraintLayout step1Container,
      ConstraintLayout step2Container, ConstraintLayout step3Container,
      ConstraintLayout step5Container) {
    // The local field count passed up sizes the base class's table of observed LiveData slots, one
    // per observed model value.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitle = appBarTitle;
    this.backBtn = backBtn;
    this.docsEduImage = docsEduImage;
    this.docsEduSubtitle = docsEduSubtitle;
    this.docsEduTitle = docsEduTitle;
    this.docsImageCheck = docsImageCheck;
    this.docsInfoAboutImage = docsInfoAboutImage;
    this.docsInfoAboutSubtitle = docsInfoAboutSubtitle;
    this.docsInfoAboutTitle = docsInfoAboutTitle;
    this.docsSubtitleTextView = docsSubtitleTextView;
    this.docsTitleTextView = docsTitleTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.progress = progress;
    this.progressTitle = progressTitle;
    this.scheduleImage = scheduleImage;
    this.scheduleSubtitle = scheduleSubtitle;
    this.scheduleTitle = scheduleTitle;
    this.sendForCheckingButton = sendForCheckingButton;
    this.step1Container = step1Container;
    this.step2Container = step2Container;
    this.step3Container = step3Container;
    this.step5Container = step5Container;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null is accepted
   * and clears every bound value back to its default.
   */
  public abstract void setVm(@Nullable MclinicRegisterViewModel vm);

  @Nullable
  public MclinicRegisterViewModel getVm() {
    // Returns whatever was last set, or null before the first setVm call.
    return mVm;
  }

  @NonNull
  public static FragmentMclinicDocOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the two-argument overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMclinicDocOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are forwarded unchanged together with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicDocOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base helper inflates the layout for this id and returns the binding that matches it,
    // typed as this class.
    return ViewDataBinding.<FragmentMclinicDocOverviewBinding>inflateInternal(inflater, R.layout.fragment_mclinic_doc_overview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicDocOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentMclinicDocOverviewBinding>inflateInternal(inflater, R.layout.fragment_mclinic_doc_overview, null, false, component);
  }

  @NonNull
  public static FragmentMclinicDocOverviewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a fragment's root view; uses the
    // default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicDocOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding by this layout id, and the cast relies on that id
    // belonging to this class.
    return (FragmentMclinicDocOverviewBinding)bind(component, view, R.layout.fragment_mclinic_doc_overview);
  }
}
