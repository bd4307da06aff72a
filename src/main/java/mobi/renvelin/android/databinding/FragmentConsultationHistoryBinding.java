/*
 * Typed binding for fragment_consultation_history. It exposes the RecyclerView
 * consultationHistoryRv, the included app bar binding title, and a bindable
 * ConsultationHistoryViewModel held in mVm. setVm is abstract, so a concrete subclass decides how
 * the model reaches the views. getVm returns whatever was last stored, or null until a model is
 * set. The static inflate overloads inflate fragment_consultation_history through inflateInternal,
 * with or without a parent and attach flag. bind wraps a view already inflated from that layout.
 * Each uses DataBindingUtil's default component unless the caller passes one.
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
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.ConsultationHistoryViewModel;

public abstract class FragmentConsultationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView consultationHistoryRv;

  @NonNull
  public final LayoutAppBarBackFixBinding title;

  @Bindable
  protected ConsultationHistoryViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields the concrete subclass asks the base class to
   * track.
   */
  protected FragmentConsultationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView consultationHistoryRv, LayoutAppBarBackFixBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consultationHistoryRv = consultationHistoryRv;
    this.title = title;
  }

  /**
   * Implementations are expected to store the model in mVm so that getVm returns it.
   */
  public abstract void setVm(@Nullable ConsultationHistoryViewModel vm);

  @Nullable
  public ConsultationHistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultationHistoryBinding>inflateInternal(inflater, R.layout.fragment_consultation_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached to any view group.
    return ViewDataBinding.<FragmentConsultationHistoryBinding>inflateInternal(inflater, R.layout.fragment_consultation_history, null, false, component);
  }

  public static FragmentConsultationHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultationHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for fragment_consultation_history being of this type.
    return (FragmentConsultationHistoryBinding)bind(component, view, R.layout.fragment_consultation_history);
  }
}
