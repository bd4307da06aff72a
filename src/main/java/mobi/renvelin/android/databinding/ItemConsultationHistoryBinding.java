/*
 * Exposes one image view and two text views of the item_consultation_history layout and carries
 * the ConsultationConclusion shown in it. setItem is left to a concrete subclass, and getItem
 * returns whatever mItem holds. The static factories inflate the layout or wrap an existing view
 * from it. All of them use R.layout.item_consultation_history, and those without a component
 * default to DataBindingUtil.getDefaultComponent().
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

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.ConsultationConclusion;

public abstract class ItemConsultationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView11;

  @NonNull
  public final AppCompatTextView appCompatTextView23;

  @NonNull
  public final AppCompatTextView appCompatTextView24;

  @Bindable
  protected ConsultationConclusion mItem;

  /**
   * Takes the three views a concrete subclass located. _localFieldCount is the number of
   * observables that subclass tracks.
   */
  protected ItemConsultationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView11,
      AppCompatTextView appCompatTextView23, AppCompatTextView appCompatTextView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView11 = appCompatImageView11;
    this.appCompatTextView23 = appCompatTextView23;
    this.appCompatTextView24 = appCompatTextView24;
  }

  /**
   * Abstract, so the layout's concrete binding decides how the item is stored and which views it
   * refreshes.
   */
  public abstract void setItem(@Nullable ConsultationConclusion item);

  /**
   * Returns null until an item has been stored.
   */
  @Nullable
  public ConsultationConclusion getItem() {
    return mItem;
  }

  @NonNull
  public static ItemConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConsultationHistoryBinding>inflateInternal(inflater, R.layout.item_consultation_history, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null root and attachToRoot false, so the caller attaches the
   * returned root itself.
   */
  @NonNull
  public static ItemConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsultationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConsultationHistoryBinding>inflateInternal(inflater, R.layout.item_consultation_history, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_consultation_history, using the default
   * component.
   */
  public static ItemConsultationHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConsultationHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemConsultationHistoryBinding)bind(component, view, R.layout.item_consultation_history);
  }
}
