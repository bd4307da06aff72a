/*
 * Declares the bound form of fragment_game_levels. Three views, a text view, the back button and
 * the level RecyclerView, are handed in by the constructor and held in final fields. A
 * GameViewModel is kept as the single bindable value, and its setter is left to the implementing
 * class. The static inflate and bind overloads all target the fragment_game_levels layout, and the
 * shorter ones supply DataBindingUtil's default component.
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
 * Binding for fragment_game_levels.
 */
public abstract class FragmentGameLevelsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView appCompatTextView52;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gameLevelRecyclerView;

  @Bindable
  protected mobi.renvelin.android.ui.screens.game.GameViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields the implementation tracks;
   * the three views are stored exactly as given.
   */
  protected FragmentGameLevelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView appCompatTextView52,
      androidx.appcompat.widget.AppCompatImageView backButton,
      androidx.recyclerview.widget.RecyclerView gameLevelRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView52 = appCompatTextView52;
    this.backButton = backButton;
    this.gameLevelRecyclerView = gameLevelRecyclerView;
  }

  public abstract void setVm(@Nullable mobi.renvelin.android.ui.screens.game.GameViewModel vm);

  /**
   * Returns whatever setVm last stored, and null before any call.
   */
  @Nullable
  public mobi.renvelin.android.ui.screens.game.GameViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentGameLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameLevelsBinding>inflateInternal(inflater, R.layout.fragment_game_levels, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view to a container itself.
    return ViewDataBinding.<FragmentGameLevelsBinding>inflateInternal(inflater, R.layout.fragment_game_levels, null, false, component);
  }

  public static FragmentGameLevelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameLevelsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_game_levels rather than inflating a new one.
    return (FragmentGameLevelsBinding)bind(component, view, R.layout.fragment_game_levels);
  }
}
