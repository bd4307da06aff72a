/*
 * Holds typed references to the views of the fragment_new_users_list layout (clear button,
 * progress bar, search field and user list) and keeps the bound ChatUserViewModel in mVm.
 * Instances come from the static inflate or bind factories, which hand the layout id to
 * ViewDataBinding. The concrete subclass supplies setVm and the rebinding logic that keeps these
 * views in step with the view model.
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

public abstract class FragmentNewUsersListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView userListRv;

  /**
   * The subclass's setVm writes this field and also schedules a rebind, so assigning it directly
   * would leave the views showing old data.
   */
  @Bindable
  protected ChatUserViewModel mVm;

  protected FragmentNewUsersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearSearchBtn, ProgressBar loadingProgress, EditText searchEt,
      RecyclerView userListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchBtn = clearSearchBtn;
    this.loadingProgress = loadingProgress;
    this.searchEt = searchEt;
    this.userListRv = userListRv;
  }

  public abstract void setVm(@Nullable ChatUserViewModel vm);

  @Nullable
  public ChatUserViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNewUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view and the view
    // is not added to it.
    return ViewDataBinding.<FragmentNewUsersListBinding>inflateInternal(inflater, R.layout.fragment_new_users_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no parent layout params until the caller adds
    // it to a container.
    return ViewDataBinding.<FragmentNewUsersListBinding>inflateInternal(inflater, R.layout.fragment_new_users_list, null, false, component);
  }

  public static FragmentNewUsersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewUsersListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the layout id tells ViewDataBinding which binding class to
    // build for it.
    return (FragmentNewUsersListBinding)bind(component, view, R.layout.fragment_new_users_list);
  }
}
