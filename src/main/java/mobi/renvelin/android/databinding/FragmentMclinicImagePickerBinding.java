/*
 * Abstract binding for the image-picker layout. It holds final references to the layout's views
 * and its included app-bar binding, plus the bindable view model. Static inflate and bind
 * factories delegate to ViewDataBinding, using R.layout.fragment_mclinic_image_picker, and return
 * a concrete subclass that implements setVm.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.avito.android.krop.KropView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.MclinicImagePickerViewModel;
import mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage;

public abstract class FragmentMclinicImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group emptyPhotoState;

  @NonNull
  public final AppCompatButton gallery;

  @NonNull
  public final KropView kropView;

  @NonNull
  public final ButtonWithLoaderAndImage nextButton;

  @NonNull
  public final AppCompatButton photo;

  @NonNull
  public final Group pickedPhotoState;

  @NonNull
  public final AppCompatButton retake;

  @NonNull
  public final AppCompatButton retakeGallery;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final LayoutAppBarCloseBinding title;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Stays null until the subclass's setVm assigns it, so getVm may return null.
   */
  @Bindable
  protected MclinicImagePickerViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments are
   * stored exactly as they are passed.
   */
  protected FragmentMclinicImagePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Group emptyPhotoState, AppCompatButton gallery,
      KropView kropView, ButtonWithLoaderAndImage nextButton, AppCompatButton photo,
      Group pickedPhotoState, AppCompatButton retake, AppCompatButton retakeGallery,
      AppCompatTextView subtitleTextView, LayoutAppBarCloseBinding title,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.emptyPhotoState = emptyPhotoState;
    this.gallery = gallery;
    this.kropView = kropView;
    this.nextButton = nextButton;
    this.photo = photo;
    this.pickedPhotoState = pickedPhotoState;
    this.retake = retake;
    this.retakeGallery = retakeGallery;
    this.subtitleTextView = subtitleTextView;
    this.title = title;
    this.titleTextView = titleTextView;
  }

  public abstract void setVm(@Nullable MclinicImagePickerViewModel vm);

  @Nullable
  public MclinicImagePickerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMclinicImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding built for the inflated view.
    return ViewDataBinding.<FragmentMclinicImagePickerBinding>inflateInternal(inflater, R.layout.fragment_mclinic_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters that depend on a parent are not applied to the root view.
    return ViewDataBinding.<FragmentMclinicImagePickerBinding>inflateInternal(inflater, R.layout.fragment_mclinic_image_picker, null, false, component);
  }

  @NonNull
  public static FragmentMclinicImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicImagePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding for a view already inflated from this layout, instead of inflating a new
    // one.
    return (FragmentMclinicImagePickerBinding)bind(component, view, R.layout.fragment_mclinic_image_picker);
  }
}
