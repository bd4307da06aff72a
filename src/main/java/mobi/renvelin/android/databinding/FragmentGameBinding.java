/*
 * Declares the bound form of fragment_game. Three views arrive through the constructor and are
 * kept in final fields. A nullable Integer score is the one bindable value, and its setter is left
 * to the implementing class. Every static inflate and bind overload ends up on the fragment_game
 * layout, and the shorter ones fill in DataBindingUtil's default component.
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
 * Binding for fragment_game.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  @NonNull
  public final android.widget.FrameLayout frame;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView questionTextView;

  @Bindable
  protected java.lang.Integer mScore;

  /**
   * The views are already looked up when they get here, so they are stored once as final fields;
   * _localFieldCount tells the base class how many observable fields the implementation tracks.
   */
  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backButton,
      android.widget.FrameLayout frame,
      androidx.appcompat.widget.AppCompatTextView questionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.frame = frame;
    this.questionTextView = questionTextView;
  }

  /**
   * Abstract so the implementing class can flag the change and schedule a rebind; getScore just
   * returns the stored value, which is null until set.
   */
  public abstract void setScore(@Nullable java.lang.Integer score);

  @Nullable
  public java.lang.Integer getScore() {
    return mScore;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }

  public static FragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_game instead of inflating a new one.
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }
}
