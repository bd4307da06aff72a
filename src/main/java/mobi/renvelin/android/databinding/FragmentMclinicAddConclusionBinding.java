/*
 * Holds the add-conclusion screen's views after inflation or binding as public final fields: four
 * buttons, four lists, a nested scroll view and the included app bar binding. Next to them sits a
 * bindable AddConclusionViewModel. setVm is left to a concrete subclass, and getVm returns
 * whatever was last stored. The static methods resolve to R.layout.fragment_mclinic_add_conclusion
 * through the base class, using DataBindingUtil's default component unless a deprecated overload
 * supplies one.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.consultation.AddConclusionViewModel;
import mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage;

public abstract class FragmentMclinicAddConclusionBinding extends ViewDataBinding {
  @NonNull
  public final ButtonWithLoaderAndImage addConclusionButton;

  @NonNull
  public final AppCompatButton addDiseaseButton;

  @NonNull
  public final AppCompatButton addDrugButton;

  @NonNull
  public final AppCompatButton addResearchButton;

  @NonNull
  public final RecyclerView conclusionImageRv;

  @NonNull
  public final RecyclerView diseasesRv;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final RecyclerView prescriptionRv;

  @NonNull
  public final RecyclerView researchRv;

  /**
   * Nested binding of the included app bar, so that layout's views are reached through this field.
   */
  @NonNull
  public final LayoutAppBarBackFixBinding title;

  /**
   * Null until setVm runs; the subclass reads it when binding.
   */
  @Bindable
  protected AddConclusionViewModel mVm;

  /**
   * Each view arrives already located and cast. The constructor only stores them after the base
   * class records the root and the _localFieldCount observed slots.
   */
  protected FragmentMclinicAddConclusionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonWithLoaderAndImage addConclusionButton,
      AppCompatButton addDiseaseButton, AppCompatButton addDrugButton,
      AppCompatButton addResearchButton, RecyclerView conclusionImageRv, RecyclerView diseasesRv,
      NestedScrollView nestedScrollView2, RecyclerView prescriptionRv, RecyclerView researchRv,
      LayoutAppBarBackFixBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addConclusionButton = addConclusionButton;
    this.addDiseaseButton = addDiseaseButton;
    this.addDrugButton = addDrugButton;
    this.addResearchButton = addResearchButton;
    this.conclusionImageRv = conclusionImageRv;
    this.diseasesRv = diseasesRv;
    this.nestedScrollView2 = nestedScrollView2;
    this.prescriptionRv = prescriptionRv;
    this.researchRv = researchRv;
    this.title = title;
  }

  /**
   * Left to the concrete subclass; getVm below only returns the stored field.
   */
  public abstract void setVm(@Nullable AddConclusionViewModel vm);

  @Nullable
  public AddConclusionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMclinicAddConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the layout to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicAddConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<FragmentMclinicAddConclusionBinding>inflateInternal(inflater, R.layout.fragment_mclinic_add_conclusion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMclinicAddConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicAddConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the three-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMclinicAddConclusionBinding>inflateInternal(inflater, R.layout.fragment_mclinic_add_conclusion, null, false, component);
  }

  @NonNull
  public static FragmentMclinicAddConclusionBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMclinicAddConclusionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mclinic_add_conclusion.
    return (FragmentMclinicAddConclusionBinding)bind(component, view, R.layout.fragment_mclinic_add_conclusion);
  }
}
