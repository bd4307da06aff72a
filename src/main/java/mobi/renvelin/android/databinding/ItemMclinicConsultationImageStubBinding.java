/*
 * Declares the binding for an image-stub tile. It exposes three views (an image, a text view and
 * the constraint root) and one nullable UploadImage variable. The subclass supplies the views
 * through the constructor and implements setItem. Every inflate and bind overload resolves to
 * item_mclinic_consultation_image_stub and uses the default component when none is passed.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage;

public abstract class ItemMclinicConsultationImageStubBinding extends ViewDataBinding {
  /**
   * Public and final: set once from the constructor arguments and readable by callers that need
   * the views directly.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView9;

  @NonNull
  public final AppCompatTextView appCompatTextView29;

  @NonNull
  public final ConstraintLayout frameLayout2;

  @Bindable
  protected UploadImage mItem;

  /**
   * Each view is stored once here, and the fields are final, so the views stay fixed for the life
   * of the binding.
   */
  protected ItemMclinicConsultationImageStubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView9,
      AppCompatTextView appCompatTextView29, ConstraintLayout frameLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView9 = appCompatImageView9;
    this.appCompatTextView29 = appCompatTextView29;
    this.frameLayout2 = frameLayout2;
  }

  public abstract void setItem(@Nullable UploadImage item);

  /**
   * Returns whatever setItem last stored, or null if it was never called.
   */
  @Nullable
  public UploadImage getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMclinicConsultationImageStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMclinicConsultationImageStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the stub layout for root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemMclinicConsultationImageStubBinding>inflateInternal(inflater, R.layout.item_mclinic_consultation_image_stub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMclinicConsultationImageStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMclinicConsultationImageStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemMclinicConsultationImageStubBinding>inflateInternal(inflater, R.layout.item_mclinic_consultation_image_stub, null, false, component);
  }

  @NonNull
  public static ItemMclinicConsultationImageStubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMclinicConsultationImageStubBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the stub layout.
    return (ItemMclinicConsultationImageStubBinding)bind(component, view, R.layout.item_mclinic_consultation_image_stub);
  }
}
