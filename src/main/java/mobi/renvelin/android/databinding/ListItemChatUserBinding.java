/*
 * Binds list_item_chat_user, a chat list row, exposing its avatar and included views, new-messages
 * indicator, online status text, subtitle and title as typed fields. It also holds one bindable
 * ChatUser named item. An instance comes either from inflate, which creates the row's view tree,
 * or from bind, which wraps an existing row view. Overloads that take no component use the default
 * binding component. setItem is abstract, so the concrete subclass records the item and schedules
 * a refresh, while getItem returns whatever was last stored.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.chat.ChatUser;

public abstract class ListItemChatUserBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, like include6, so only View methods are available without a cast.
   */
  @NonNull
  public final View chatListAvatar;

  @NonNull
  public final View include6;

  @NonNull
  public final AppCompatImageView newMessagesIndicator;

  @NonNull
  public final TextView onlineStatusTv;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Holds the row data last passed to setItem and is null until then. The subclass renders a null
   * item as offline, with no unread marker and no title text.
   */
  @Bindable
  protected ChatUser mItem;

  protected ListItemChatUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chatListAvatar, View include6, AppCompatImageView newMessagesIndicator,
      TextView onlineStatusTv, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatListAvatar = chatListAvatar;
    this.include6 = include6;
    this.newMessagesIndicator = newMessagesIndicator;
    this.onlineStatusTv = onlineStatusTv;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * The implementation stores the item and requests a rebind; the views change only after
   * executeBindings runs.
   */
  public abstract void setItem(@Nullable ChatUser Item);

  @Nullable
  public ChatUser getItem() {
    return mItem;
  }

  /**
   * For list rows, passing the parent with attachToRoot false gives correct layout parameters
   * without adding the row to the parent.
   */
  @NonNull
  public static ListItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemChatUserBinding>inflateInternal(inflater, R.layout.list_item_chat_user, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the row gets no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static ListItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemChatUserBinding>inflateInternal(inflater, R.layout.list_item_chat_user, null, false, component);
  }

  public static ListItemChatUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must have been inflated from list_item_chat_user.
   */
  @Deprecated
  public static ListItemChatUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemChatUserBinding)bind(component, view, R.layout.list_item_chat_user);
  }
}
