/*
 * Typed binding for the activity_materials_video layout. It exposes the included media header
 * binding and the ExoPlayer PlayerView as public final fields. The static inflate overloads all
 * reach inflateInternal with that layout id, and they use DataBindingUtil's default component
 * unless the caller supplies one. bind wraps a view that was already inflated from the layout.
 * ActivityMaterialsVideoBindingImpl passes the mapped views into the protected constructor.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import mobi.renvelin.android.R;

public abstract class ActivityMaterialsVideoBinding extends ViewDataBinding {
  @NonNull
  public final ItemMediaHeaderBinding header;

  @NonNull
  public final PlayerView playerView;

  /**
   * _localFieldCount sets how many observed fields the base class tracks; the Impl passes 1, used
   * for the header include.
   */
  protected ActivityMaterialsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMediaHeaderBinding header, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityMaterialsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialsVideoBinding>inflateInternal(inflater, R.layout.activity_materials_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaterialsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityMaterialsVideoBinding>inflateInternal(inflater, R.layout.activity_materials_video, null, false, component);
  }

  public static ActivityMaterialsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaterialsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for activity_materials_video being of this type.
    return (ActivityMaterialsVideoBinding)bind(component, view, R.layout.activity_materials_video);
  }
}
