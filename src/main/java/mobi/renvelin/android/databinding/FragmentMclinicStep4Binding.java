/*
 * Base binding for the fragment_mclinic_step4 layout, which exposes no views with ids and no
 * variables, only the root held by the parent class. The static factories either inflate the
 * layout or bind a view already inflated from it, and each of them reaches inflateInternal or bind
 * of ViewDataBinding with this layout's id.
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

import mobi.renvelin.android.R;

/**
 * Binding for fragment_mclinic_step4.
 */
public abstract class FragmentMclinicStep4Binding extends ViewDataBinding {
  protected FragmentMclinicStep4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observed local fields, and the implementing subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMclinicStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component from DataBindingUtil is passed, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMclinicStep4Binding>inflateInternal(inflater, R.layout.fragment_mclinic_step4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<FragmentMclinicStep4Binding>inflateInternal(inflater, R.layout.fragment_mclinic_step4, null, false, component);
  }

  public static FragmentMclinicStep4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMclinicStep4Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMclinicStep4Binding)bind(component, view, R.layout.fragment_mclinic_step4);
  }
}
