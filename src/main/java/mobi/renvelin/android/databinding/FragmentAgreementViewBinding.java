/*
 * Typed binding for fragment_agreement_view. It exposes the button container with its left and
 * right buttons, the included app bar binding in title, and the web view tosWebView, and it holds
 * a bindable AgreementViewViewModel in mVm. setVm is abstract; FragmentAgreementViewBindingImpl
 * implements it and reads mVm whenever bindings execute. getVm returns the last model set, or null
 * before any is set. The inflate and bind statics resolve fragment_agreement_view through
 * inflateInternal or bind, using the default component unless one is supplied.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.AgreementViewViewModel;
import mobi.renvelin.android.ui.views.LollipopFixedWebView;

public abstract class FragmentAgreementViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final LayoutAppBarBackFixBinding title;

  @NonNull
  public final LollipopFixedWebView tosWebView;

  @Bindable
  protected AgreementViewViewModel mVm;

  protected FragmentAgreementViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, AppCompatButton leftButton, AppCompatButton rightButton,
      LayoutAppBarBackFixBinding title, LollipopFixedWebView tosWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.title = title;
    this.tosWebView = tosWebView;
  }

  /**
   * Implementations must store the model and schedule a rebind so the view visibility follows the
   * new model's loadProgress.
   */
  public abstract void setVm(@Nullable AgreementViewViewModel vm);

  @Nullable
  public AgreementViewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementViewBinding>inflateInternal(inflater, R.layout.fragment_agreement_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgreementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgreementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root stays detached.
    return ViewDataBinding.<FragmentAgreementViewBinding>inflateInternal(inflater, R.layout.fragment_agreement_view, null, false, component);
  }

  public static FragmentAgreementViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreementViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for fragment_agreement_view being of this type.
    return (FragmentAgreementViewBinding)bind(component, view, R.layout.fragment_agreement_view);
  }
}
