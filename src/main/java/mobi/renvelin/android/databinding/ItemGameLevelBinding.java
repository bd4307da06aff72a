/*
 * Binds the item_game_level layout to one GameUserTestContent. It exposes the binding of an
 * included layout_game_cursor layout, an info button, a questions list and a title view.
 * ItemGameLevelBindingImpl fills the title, the info button's visibility and the included layout's
 * image from the test's translation. The static inflate and bind overloads all resolve to this
 * layout id with the default component unless one is passed.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.game.GameUserTestContent;

public abstract class ItemGameLevelBinding extends ViewDataBinding {
  /**
   * This is the binding of the included layout_game_cursor layout, not a plain view; the subclass
   * feeds it the test logo and runs its bindings inside its own.
   */
  @NonNull
  public final LayoutGameCursorBinding appCompatImageView15;

  /**
   * Set to GONE when the test translation reports an empty description, and VISIBLE otherwise,
   * including when there is no translation.
   */
  @NonNull
  public final AppCompatImageView infoButton;

  /**
   * Nothing is bound to this list here; the holder of the binding supplies its adapter and
   * questions.
   */
  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Set through setItem; the title, logo and info visibility are all read from its test's
   * translation.
   */
  @Bindable
  protected GameUserTestContent mItem;

  protected ItemGameLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutGameCursorBinding appCompatImageView15, AppCompatImageView infoButton,
      RecyclerView questionsRecyclerView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView15 = appCompatImageView15;
    this.infoButton = infoButton;
    this.questionsRecyclerView = questionsRecyclerView;
    this.titleTextView = titleTextView;
  }

  public abstract void setItem(@Nullable GameUserTestContent item);

  @Nullable
  public GameUserTestContent getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGameLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated row.
    return ViewDataBinding.<ItemGameLevelBinding>inflateInternal(inflater, R.layout.item_game_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameLevelBinding>inflateInternal(inflater, R.layout.item_game_level, null, false, component);
  }

  public static ItemGameLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated item_game_level layout.
    return (ItemGameLevelBinding)bind(component, view, R.layout.item_game_level);
  }
}
