/*
 * Declares the tab layout, the view pager and the included app-bar binding of the users-list-tabs
 * layout, together with a bindable ChatUserViewModel. It provides static inflate and bind entry
 * points for R.layout.fragment_users_list_tabs. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import mobi.renvelin.android.R;
import mobi.renvelin.android.viewmodel.ChatUserViewModel;

public abstract class FragmentUsersListTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout chatTabLayout;

  @NonNull
  public final ViewPager chatTabViewPager;

  /**
   * Binding of the included app-bar layout, so that layout's views and variables are reached
   * through this field rather than as plain views.
   */
  @NonNull
  public final LayoutAppBarMclinicFixBinding title;

  @Bindable
  protected ChatUserViewModel mVm;

  /**
   * The base class receives the root and the number of observable slots. The concrete subclass
   * supplies the views and the title binding from its bindings array.
   */
  protected FragmentUsersListTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout chatTabLayout, ViewPager chatTabViewPager, LayoutAppBarMclinicFixBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTabLayout = chatTabLayout;
    this.chatTabViewPager = chatTabViewPager;
    this.title = title;
  }

  public abstract void setVm(@Nullable ChatUserViewModel vm);

  /**
   * Returns null until setVm has stored a model.
   */
  @Nullable
  public ChatUserViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUsersListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUsersListTabsBinding>inflateInternal(inflater, R.layout.fragment_users_list_tabs, root, attachToRoot, component);
  }

  /**
   * Inflates the root detached (null parent, attachToRoot false), so the caller must attach it.
   */
  @NonNull
  public static FragmentUsersListTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUsersListTabsBinding>inflateInternal(inflater, R.layout.fragment_users_list_tabs, null, false, component);
  }

  /**
   * Binds an existing fragment_users_list_tabs view instead of inflating one.
   */
  public static FragmentUsersListTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsersListTabsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUsersListTabsBinding)bind(component, view, R.layout.fragment_users_list_tabs);
  }
}
