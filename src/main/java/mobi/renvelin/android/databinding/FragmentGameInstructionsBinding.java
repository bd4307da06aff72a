/*
 * Declares the bound form of fragment_game_instructions. It exposes the back and play buttons as
 * final fields and keeps two bindable values, a GameTestQuestion and a Boolean, whose setters are
 * left abstract for the implementing class. The static inflate and bind methods all resolve to the
 * fragment_game_instructions layout, and the shorter ones fill in DataBindingUtil's default
 * component.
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
 * Binding for fragment_game_instructions.
 */
public abstract class FragmentGameInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton playButton;

  @Bindable
  protected mobi.renvelin.android.model.entities.game.GameTestQuestion mQuestion;

  @Bindable
  protected java.lang.Boolean mTestPassed;

  /**
   * The views arrive already looked up, so the fields are final and set once here.
   */
  protected FragmentGameInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backButton,
      androidx.appcompat.widget.AppCompatButton playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.playButton = playButton;
  }

  /**
   * Abstract so the implementing class can flag the change and schedule a rebind; getQuestion
   * below returns the stored value, which is null before any call.
   */
  public abstract void setQuestion(@Nullable mobi.renvelin.android.model.entities.game.GameTestQuestion question);

  @Nullable
  public mobi.renvelin.android.model.entities.game.GameTestQuestion getQuestion() {
    return mQuestion;
  }

  /**
   * Takes a boxed Boolean, so null is a valid third state besides true and false.
   */
  public abstract void setTestPassed(@Nullable java.lang.Boolean testPassed);

  @Nullable
  public java.lang.Boolean getTestPassed() {
    return mTestPassed;
  }

  @NonNull
  public static FragmentGameInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameInstructionsBinding>inflateInternal(inflater, R.layout.fragment_game_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<FragmentGameInstructionsBinding>inflateInternal(inflater, R.layout.fragment_game_instructions, null, false, component);
  }

  public static FragmentGameInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (FragmentGameInstructionsBinding)bind(component, view, R.layout.fragment_game_instructions);
  }
}
