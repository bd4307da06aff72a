/*
 * Holds the two rows of the image_picker_bottom_sheet layout, cameraButton and galleryButton, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory ends in inflateInternal or bind with R.layout.image_picker_bottom_sheet, and the
 * forms without a component pass DataBindingUtil.getDefaultComponent().
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public abstract class ImagePickerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameraButton;

  @NonNull
  public final LinearLayout galleryButton;

  /**
   * Receives the two views already located by a concrete subclass. _localFieldCount is the number
   * of observables that subclass tracks.
   */
  protected ImagePickerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cameraButton, LinearLayout galleryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
  }

  @NonNull
  public static ImagePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so with attachToRoot false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<ImagePickerBottomSheetBinding>inflateInternal(inflater, R.layout.image_picker_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot false, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ImagePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImagePickerBottomSheetBinding>inflateInternal(inflater, R.layout.image_picker_bottom_sheet, null, false, component);
  }

  public static ImagePickerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePickerBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is created for the view, and the cast then narrows
    // the result to this type.
    return (ImagePickerBottomSheetBinding)bind(component, view, R.layout.image_picker_bottom_sheet);
  }
}
