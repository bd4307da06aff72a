/*
 * Declares the typed handle for the event screen layout. Each view a caller needs is held in a
 * final field, and the included app bar is held as its own binding. The three bindable values
 * alreadyPurchased, event and text are stored here with getters, while their setters are left to
 * the subclass. All the static inflate and bind methods hand the fragment_event layout id to
 * ViewDataBinding and return the result cast to this type. When no component is given, they fill
 * in DataBindingUtil's default component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.model.entities.UserEventContent;
import mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage;
import mobi.renvelin.android.ui.views.LollipopFixedWebView;

public abstract class FragmentEventBinding extends ViewDataBinding {

  @NonNull
  public final TextView NewsDescription;

  @NonNull
  public final TextView data;

  @NonNull
  public final LollipopFixedWebView descWeb;

  @NonNull
  public final LinearLayout descriptionWrap;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ButtonWithLoaderAndImage payButton;

  @NonNull
  public final TextView placesTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView rootScroll;

  /**
   * Binding of the included app bar layout rather than a plain view, so it has its own variables
   * and rebind cycle.
   */
  @NonNull
  public final LayoutAppBarBackFixBinding title;

  /**
   * Written by the abstract setters below; each getter returns what was last stored, which is null
   * until a setter runs.
   */
  @Bindable
  protected Boolean mAlreadyPurchased;

  @Bindable
  protected UserEventContent mEvent;

  @Bindable
  protected String mText;

  /**
   * _localFieldCount is the number of observed slots the subclass uses; the views arrive already
   * resolved from the inflated layout and are stored as given.
   */
  protected FragmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView NewsDescription, TextView data, LollipopFixedWebView descWeb,
      LinearLayout descriptionWrap, AppCompatImageView logo, TextView name,
      ButtonWithLoaderAndImage payButton, TextView placesTextView, ProgressBar progressBar,
      NestedScrollView rootScroll, LayoutAppBarBackFixBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NewsDescription = NewsDescription;
    this.data = data;
    this.descWeb = descWeb;
    this.descriptionWrap = descriptionWrap;
    this.logo = logo;
    this.name = name;
    this.payButton = payButton;
    this.placesTextView = placesTextView;
    this.progressBar = progressBar;
    this.rootScroll = rootScroll;
    this.title = title;
  }

  public abstract void setAlreadyPurchased(@Nullable Boolean alreadyPurchased);

  @Nullable
  public Boolean getAlreadyPurchased() {
    return mAlreadyPurchased;
  }

  public abstract void setEvent(@Nullable UserEventContent event);

  @Nullable
  public UserEventContent getEvent() {
    return mEvent;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is built without parent layout parameters and left detached.
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_event, null, false, component);
  }

  public static FragmentEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding that matches the view; the cast assumes
    // the view was inflated from fragment_event.
    return (FragmentEventBinding)bind(component, view, mobi.renvelin.android.R.layout.fragment_event);
  }
}
