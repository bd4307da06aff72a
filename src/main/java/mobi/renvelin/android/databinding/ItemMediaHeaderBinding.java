/*
 * Exposes a media header's back image view, header container and progress text view as public
 * fields, plus the static inflate and bind entry points. No variable is declared, so instances
 * only give typed view access. Each overload resolves R.layout.item_media_header through
 * ViewDataBinding with the default component unless one is passed.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

/**
 * Binding for item_media_header.
 */
public abstract class ItemMediaHeaderBinding extends ViewDataBinding {
  /**
   * The three view fields are handed in by the subclass constructor from its mapped slots and stay
   * fixed afterwards.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView back;

  @NonNull
  public final android.widget.LinearLayout navHeader;

  @NonNull
  public final android.widget.TextView progressLable;

  /**
   * The parameters arrive in the order back, navHeader, progressLable; the subclass passes slot 1,
   * slot 0 and slot 2 in that order.
   */
  protected ItemMediaHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView back,
      android.widget.LinearLayout navHeader,
      android.widget.TextView progressLable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.navHeader = navHeader;
    this.progressLable = progressLable;
  }

  @NonNull
  public static ItemMediaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMediaHeaderBinding>inflateInternal(inflater, R.layout.item_media_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<ItemMediaHeaderBinding>inflateInternal(inflater, R.layout.item_media_header, null, false, component);
  }

  public static ItemMediaHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMediaHeaderBinding)bind(component, view, R.layout.item_media_header);
  }
}
