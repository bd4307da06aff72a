/*
 * Gives typed access to the views of the fragment_mclinic_select_conclusion_type layout, exposing
 * its one RecyclerView as a field. Every static inflate and bind overload ends in a
 * ViewDataBinding helper called with this layout's resource id, and the shorter overloads fill in
 * DataBindingUtil's default component. The class is abstract with a protected constructor, so the
 * helpers build the concrete binding, which passes the RecyclerView it finds. The class declares
 * no binding variables.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;

public abstract class FragmentMclinicSelectConclusionTypeBinding extends ViewDataBinding {
  /**
   * Set once when the binding is built and final afterwards, so it points at the same RecyclerView
   * for the binding's whole life.
   */
  @NonNull
  public final RecyclerView typesRv;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observed slots, such as LiveData or
   * nested bindings, the concrete class tracks.
   */
  protected FragmentMclinicSelectConclusionTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView typesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typesRv = typesRv;
  }

  @NonNull
  public static FragmentMclinicSelectConclusionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicSelectConclusionTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMclinicSelectConclusionTypeBinding>inflateInternal(inflater, R.layout.fragment_mclinic_select_conclusion_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicSelectConclusionTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicSelectConclusionTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root gets no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<FragmentMclinicSelectConclusionTypeBinding>inflateInternal(inflater, R.layout.fragment_mclinic_select_conclusion_type, null, false, component);
  }

  public static FragmentMclinicSelectConclusionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMclinicSelectConclusionTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view that was already inflated. The cast assumes the view
    // came from fragment_mclinic_select_conclusion_type.
    return (FragmentMclinicSelectConclusionTypeBinding)bind(component, view, R.layout.fragment_mclinic_select_conclusion_type);
  }
}
