/*
 * Declares the typed handle to the view-conclusion screen's layout. It holds four recycler views,
 * a nested scroll view, the included app bar binding and the bindable view model slot. Every
 * static inflate and bind overload ends at fragment_mclinic_view_conclusion, and the shorter ones
 * fill in the library's default component. setVm is left abstract; the subclass stores the model
 * and schedules a rebind.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.consultation.ViewConclusionViewModel;

public abstract class FragmentMclinicViewConclusionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView conclusionImageRv;
    @NonNull
    public final RecyclerView diseasesRv;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView prescriptionRv;
    @NonNull
    public final RecyclerView researchRv;
    /**
     * A nested binding object for the included app bar layout, not a plain view, so it carries its
     * own bindings and state.
     */
    @NonNull
    public final LayoutAppBarBackFixBinding title;
    /**
     * Null until a subclass's setVm stores a model; getVm returns it as is.
     */
    @Bindable
    protected ViewConclusionViewModel mVm;

    /**
     * Receives views the subclass has already looked up; _localFieldCount tells the base class how
     * many observed fields to track.
     */
    protected FragmentMclinicViewConclusionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView conclusionImageRv, RecyclerView diseasesRv, NestedScrollView nestedScrollView, RecyclerView prescriptionRv, RecyclerView researchRv, LayoutAppBarBackFixBinding title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conclusionImageRv = conclusionImageRv;
        this.diseasesRv = diseasesRv;
        this.nestedScrollView = nestedScrollView;
        this.prescriptionRv = prescriptionRv;
        this.researchRv = researchRv;
        this.title = title;
    }

    public abstract void setVm(@Nullable ViewConclusionViewModel vm);

    @Nullable
    public ViewConclusionViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentMclinicViewConclusionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload for callers with no custom component, which passes the library default on to
        // the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMclinicViewConclusionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_mclinic_view_conclusion, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMclinicViewConclusionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMclinicViewConclusionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, attachToRoot is forced false and the caller must attach the
        // returned root view itself.
        return inflateInternal(inflater, R.layout.fragment_mclinic_view_conclusion, null, false, component);
    }

    @NonNull
    public static FragmentMclinicViewConclusionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMclinicViewConclusionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base class's general result to this layout's binding type.
        return (FragmentMclinicViewConclusionBinding) bind(component, view, R.layout.fragment_mclinic_view_conclusion);
    }
}
