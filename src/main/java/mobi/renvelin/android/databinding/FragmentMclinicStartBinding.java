/*
 * Gives typed access to the views of the fragment_mclinic_start layout and holds the
 * MclinicRegisterViewModel the layout binds to. The protected constructor stores fourteen
 * references, one of them the binding of an included app-bar layout.
 * FragmentMclinicStartBindingImpl supplies these from the slots that mapBindings fills. Callers
 * reach an instance only through the inflate or bind overloads, which resolve this layout id
 * through ViewDataBinding, and then hand over the model with setVm.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import beta.framework.android.ui.views.ButtonWithLoader;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel;
import mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage;

public abstract class FragmentMclinicStartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  /**
   * The Impl finds it by id in slot 15 and binds no expression to it.
   */
  @NonNull
  public final ButtonWithLoaderAndImage asd;

  @NonNull
  public final AppCompatTextView correctionText;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Found by id only. Nothing in the binding sets its state.
   */
  @NonNull
  public final ButtonWithLoader startFillingDataButton;

  @NonNull
  public final LinearLayout stateEmptyData;

  @NonNull
  public final LinearLayout stateEmptyList;

  /**
   * A nested binding, not a view. The Impl passes invalidation, pending-binding checks, the
   * lifecycle owner and executeBindings on to it.
   */
  @NonNull
  public final LayoutAppBarMclinicFixBinding title;

  @NonNull
  public final ConstraintLayout validationContainer;

  @NonNull
  public final AppCompatButton validationStatusButton;

  /**
   * Plain View references, found by the ids view and view2.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * The model read by the Impl's expressions. While it is null, the avatar and name setters
   * receive null.
   */
  @Bindable
  protected MclinicRegisterViewModel mVm;

  /**
   * The Impl casts each argument from a fixed slot in this order, so any reordering here must be
   * matched there.
   */
  protected FragmentMclinicStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
      AppCompatTextView appCompatTextView3, ButtonWithLoaderAndImage asd,
      AppCompatTextView correctionText, ProgressBar loadingProgress,
      ButtonWithLoader startFillingDataButton, LinearLayout stateEmptyData,
      LinearLayout stateEmptyList, LayoutAppBarMclinicFixBinding title,
      ConstraintLayout validationContainer, AppCompatButton validationStatusButton, View view,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.asd = asd;
    this.correctionText = correctionText;
    this.loadingProgress = loadingProgress;
    this.startFillingDataButton = startFillingDataButton;
    this.stateEmptyData = stateEmptyData;
    this.stateEmptyList = stateEmptyList;
    this.title = title;
    this.validationContainer = validationContainer;
    this.validationStatusButton = validationStatusButton;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * The Impl stores the model, sets dirty bit 0x4, notifies the property and requests a rebind.
   */
  public abstract void setVm(@Nullable MclinicRegisterViewModel vm);

  @Nullable
  public MclinicRegisterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMclinicStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view.
    return ViewDataBinding.<FragmentMclinicStartBinding>inflateInternal(inflater, R.layout.fragment_mclinic_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters until the caller attaches it.
    return ViewDataBinding.<FragmentMclinicStartBinding>inflateInternal(inflater, R.layout.fragment_mclinic_start, null, false, component);
  }

  public static FragmentMclinicStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMclinicStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mclinic_start.
    return (FragmentMclinicStartBinding)bind(component, view, R.layout.fragment_mclinic_start);
  }
}
