/*
 * Declares the view fields and the bindable ChatUserViewModel for the users-list layout and leaves
 * setVm to the concrete binding. It offers static inflate and bind entry points for
 * R.layout.fragment_users_list. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.viewmodel.ChatUserViewModel;

public abstract class FragmentUsersListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView userListRv;

  @Bindable
  protected ChatUserViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The view arguments come from the concrete class's bindings array, in that array's order.
   */
  protected FragmentUsersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearSearchBtn, ProgressBar loadingProgress, EditText searchEt,
      RecyclerView userListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchBtn = clearSearchBtn;
    this.loadingProgress = loadingProgress;
    this.searchEt = searchEt;
    this.userListRv = userListRv;
  }

  public abstract void setVm(@Nullable ChatUserViewModel vm);

  /**
   * Returns null until setVm has been called with a model.
   */
  @Nullable
  public ChatUserViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the inflated root is also
   * added to that parent.
   */
  @NonNull
  @Deprecated
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUsersListBinding>inflateInternal(inflater, R.layout.fragment_users_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUsersListBinding>inflateInternal(inflater, R.layout.fragment_users_list, null, false, component);
  }

  /**
   * Binds a fragment_users_list view that is already inflated instead of inflating a new one.
   */
  public static FragmentUsersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUsersListBinding)bind(component, view, R.layout.fragment_users_list);
  }
}
