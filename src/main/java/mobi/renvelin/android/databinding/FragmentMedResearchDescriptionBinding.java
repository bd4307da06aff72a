/*
 * Declares the typed handle for the research description layout. It holds a custom loader button,
 * the included app bar binding and the bindable view model slot. The static inflate and bind
 * overloads all point at fragment_med_research_description, and the shorter ones fill in the
 * library's default component. setVm is abstract; the subclass stores the model and requests a
 * rebind.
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
import mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchDescriptionViewModel;
import mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage;

public abstract class FragmentMedResearchDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final ButtonWithLoaderAndImage addMedResearch;
    @NonNull
    public final LayoutAppBarBackFixBinding title;
    /**
     * Null until setVm runs; getVm returns it unchanged.
     */
    @Bindable
    protected MedResearchDescriptionViewModel mVm;

    protected FragmentMedResearchDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonWithLoaderAndImage addMedResearch, LayoutAppBarBackFixBinding title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMedResearch = addMedResearch;
        this.title = title;
    }

    public abstract void setVm(@Nullable MedResearchDescriptionViewModel vm);

    @Nullable
    public MedResearchDescriptionViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentMedResearchDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMedResearchDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot only has an effect when a parent is given.
        return inflateInternal(inflater, R.layout.fragment_med_research_description, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMedResearchDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMedResearchDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_med_research_description, null, false, component);
    }

    @NonNull
    public static FragmentMedResearchDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMedResearchDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base class's general result to this layout's binding type.
        return (FragmentMedResearchDescriptionBinding) bind(component, view, R.layout.fragment_med_research_description);
    }
}
