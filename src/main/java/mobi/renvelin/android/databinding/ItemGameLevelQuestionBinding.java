/*
 * Binds the item_game_level_question layout to one GameTestQuestion held in mItem, and exposes the
 * layout's single image view as a final field. The static inflate and bind overloads all resolve
 * to this layout id, using the default component unless one is passed. They return the concrete
 * binding that the data binding library creates for the layout, which implements setItem.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.game.GameTestQuestion;

public abstract class ItemGameLevelQuestionBinding extends ViewDataBinding {
  /**
   * The only view the binding exposes directly; any other views in the layout can be reached only
   * through the root.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView15;

  /**
   * Set only through setItem; getItem returns it without touching the views.
   */
  @Bindable
  protected GameTestQuestion mItem;

  protected ItemGameLevelQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView15 = appCompatImageView15;
  }

  /**
   * Implementations store the question and schedule a rebind, so the views change on the next
   * binding pass, not at once.
   */
  public abstract void setItem(@Nullable GameTestQuestion item);

  @Nullable
  public GameTestQuestion getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameLevelQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameLevelQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated row.
    return ViewDataBinding.<ItemGameLevelQuestionBinding>inflateInternal(inflater, R.layout.item_game_level_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameLevelQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameLevelQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no parent layout params until it is added somewhere.
    return ViewDataBinding.<ItemGameLevelQuestionBinding>inflateInternal(inflater, R.layout.item_game_level_question, null, false, component);
  }

  public static ItemGameLevelQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameLevelQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated item_game_level_question layout,
    // because bind looks the binding up by that layout id.
    return (ItemGameLevelQuestionBinding)bind(component, view, R.layout.item_game_level_question);
  }
}
