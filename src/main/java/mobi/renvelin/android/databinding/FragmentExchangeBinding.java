/*
 * Declares the typed handle for the exchange screen layout. The recycler, labels, tab containers,
 * points block, progress bar and info icon are held as final fields, and the app bar comes in as
 * an included binding. One bindable ExchangeViewModel is stored here with a getter, while its
 * setter is left to the subclass. The static inflate and bind methods pass the fragment_exchange
 * layout id to ViewDataBinding. When no component is given, they use DataBindingUtil's default
 * one.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.ui.screens.exchange.ExchangeViewModel;

public abstract class FragmentExchangeBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView exchangeRecycler;

  @NonNull
  public final TextView lable1;

  @NonNull
  public final TextView lable3;

  @NonNull
  public final LinearLayout pointsBlock;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView reservePointsInfo;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab3;

  @NonNull
  public final LinearLayout tabsWrap;

  /**
   * Binding of the included app bar layout, with its own variables and rebind cycle.
   */
  @NonNull
  public final LayoutAppBarBackFixBinding toolBarWrap;

  /**
   * Holds the last view model passed to setVm; null until one is set.
   */
  @Bindable
  protected ExchangeViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass uses; the views
   * arrive already resolved and are stored as given.
   */
  protected FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView exchangeRecycler, TextView lable1, TextView lable3, LinearLayout pointsBlock,
      ProgressBar progress, AppCompatImageView reservePointsInfo, ConstraintLayout tab1,
      ConstraintLayout tab3, LinearLayout tabsWrap, LayoutAppBarBackFixBinding toolBarWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeRecycler = exchangeRecycler;
    this.lable1 = lable1;
    this.lable3 = lable3;
    this.pointsBlock = pointsBlock;
    this.progress = progress;
    this.reservePointsInfo = reservePointsInfo;
    this.tab1 = tab1;
    this.tab3 = tab3;
    this.tabsWrap = tabsWrap;
    this.toolBarWrap = toolBarWrap;
  }

  public abstract void setVm(@Nullable ExchangeViewModel vm);

  @Nullable
  public ExchangeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is built without parent layout parameters and stays detached.
    return ViewDataBinding.<FragmentExchangeBinding>inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_exchange, null, false, component);
  }

  public static FragmentExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding that matches the view; the cast assumes
    // the view came from fragment_exchange.
    return (FragmentExchangeBinding)bind(component, view, mobi.renvelin.android.R.layout.fragment_exchange);
  }
}
