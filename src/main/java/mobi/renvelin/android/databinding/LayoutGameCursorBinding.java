/*
 * Binds layout_game_cursor and exposes four guidelines and two image views as typed fields, along
 * with one bindable string named image. An instance comes either from inflate, which builds the
 * view tree, or from bind, which wraps an existing one. Overloads that take no component use the
 * default binding component. setImage is abstract, so the concrete subclass records the change and
 * schedules a rebind, while getImage only returns the last value stored in mImage.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

@SuppressWarnings("unchecked")
public abstract class LayoutGameCursorBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView productImageView;

  /**
   * Holds the last value passed to setImage and is null until then. The subclass reads it when it
   * refreshes productImageView.
   */
  @Bindable
  protected String mImage;

  protected LayoutGameCursorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6,
      AppCompatImageView imageView, AppCompatImageView productImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imageView = imageView;
    this.productImageView = productImageView;
  }

  /**
   * The implementation stores the value in mImage, marks it dirty and requests a rebind. Assigning
   * mImage directly would update no view.
   */
  public abstract void setImage(@Nullable String Image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true; otherwise root, if given, is
   * used just for layout parameters.
   */
  @NonNull
  public static LayoutGameCursorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameCursorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGameCursorBinding>inflateInternal(inflater, R.layout.layout_game_cursor, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGameCursorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to place the root view.
   */
  @NonNull
  @Deprecated
  public static LayoutGameCursorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGameCursorBinding>inflateInternal(inflater, R.layout.layout_game_cursor, null, false, component);
  }

  public static LayoutGameCursorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to this type, so the view must have been inflated from
   * layout_game_cursor.
   */
  @Deprecated
  public static LayoutGameCursorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameCursorBinding)bind(component, view, R.layout.layout_game_cursor);
  }
}
