/*
 * Holds the views of the fragment_mclinic_step3_institution layout and the view model bound to it,
 * and offers static factories that inflate the layout or attach to a view already inflated from
 * it. The subclass constructor passes each view in, and the fields keep those views for the life
 * of the binding. setVm is abstract, so the implementing subclass stores the model in mVm and
 * schedules a rebind, while getVm reads that field back. Each factory ends in inflateInternal or
 * bind of ViewDataBinding with this layout's id.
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
 * Binding for fragment_mclinic_step3_institution.
 */
public abstract class FragmentMclinicStep3InstitutionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton addImageButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView imagesRv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText institutionNameEdit;

  @NonNull
  public final beta.framework.android.ui.views.ButtonWithLoader saveButton;

  /**
   * title is the binding of an included layout, not a view, so callers reach its views through
   * that binding.
   */
  @NonNull
  public final mobi.renvelin.android.databinding.LayoutAppBarCloseBinding title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner yearSpinner;

  /**
   * Written only by the subclass's setVm, so it is null until a model is supplied, and getVm
   * returns it as stored.
   */
  @Bindable
  protected mobi.renvelin.android.ui.screens.mclinic.MclinicStep3InstitutionViewModel mVm;

  protected FragmentMclinicStep3InstitutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton addImageButton,
      androidx.recyclerview.widget.RecyclerView imagesRv,
      androidx.appcompat.widget.AppCompatEditText institutionNameEdit,
      beta.framework.android.ui.views.ButtonWithLoader saveButton,
      mobi.renvelin.android.databinding.LayoutAppBarCloseBinding title,
      androidx.appcompat.widget.AppCompatSpinner yearSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImageButton = addImageButton;
    this.imagesRv = imagesRv;
    this.institutionNameEdit = institutionNameEdit;
    this.saveButton = saveButton;
    this.title = title;
    this.yearSpinner = yearSpinner;
  }

  public abstract void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicStep3InstitutionViewModel vm);

  @Nullable
  public mobi.renvelin.android.ui.screens.mclinic.MclinicStep3InstitutionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMclinicStep3InstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads pass the default component from DataBindingUtil, so callers
    // need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicStep3InstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<FragmentMclinicStep3InstitutionBinding>inflateInternal(inflater, R.layout.fragment_mclinic_step3_institution, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicStep3InstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicStep3InstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return ViewDataBinding.<FragmentMclinicStep3InstitutionBinding>inflateInternal(inflater, R.layout.fragment_mclinic_step3_institution, null, false, component);
  }

  public static FragmentMclinicStep3InstitutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMclinicStep3InstitutionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the result of bind is cast to this binding
    // type.
    return (FragmentMclinicStep3InstitutionBinding)bind(component, view, R.layout.fragment_mclinic_step3_institution);
  }
}
