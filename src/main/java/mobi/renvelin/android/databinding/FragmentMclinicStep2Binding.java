/*
 * Declares the typed holder of views and variables for the fragment_mclinic_step2 layout. Public
 * final fields expose the spinners, buttons, specialization list and included app bar, and mVm
 * holds the bound MclinicRegisterViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The instance returned there is a
 * subclass that implements setVm and the rebinding.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Callers hold this abstract type; the factories below return the concrete subclass.
 */
public abstract class FragmentMclinicStep2Binding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton addPhotoButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner ageSpinner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner doctorCategorySpinner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner scienceDegreeSpinner;
    @NonNull
    public final mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage sendForCheckingButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton specializationButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView specializationRv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner startPracticeYear;
    @NonNull
    public final mobi.renvelin.android.databinding.LayoutAppBarCloseBinding title;
    // variables
    @Bindable
    protected mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel mVm;

    /**
     * _localFieldCount tells ViewDataBinding how many observed slots the subclass uses. The view
     * arguments come from the subclass's bindings array and are stored as given.
     */
    protected FragmentMclinicStep2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton addPhotoButton
        , androidx.appcompat.widget.AppCompatSpinner ageSpinner
        , androidx.appcompat.widget.AppCompatSpinner doctorCategorySpinner
        , androidx.appcompat.widget.AppCompatSpinner scienceDegreeSpinner
        , mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage sendForCheckingButton
        , androidx.appcompat.widget.AppCompatButton specializationButton
        , androidx.recyclerview.widget.RecyclerView specializationRv
        , androidx.appcompat.widget.AppCompatSpinner startPracticeYear
        , mobi.renvelin.android.databinding.LayoutAppBarCloseBinding title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPhotoButton = addPhotoButton;
        this.ageSpinner = ageSpinner;
        this.doctorCategorySpinner = doctorCategorySpinner;
        this.scienceDegreeSpinner = scienceDegreeSpinner;
        this.sendForCheckingButton = sendForCheckingButton;
        this.specializationButton = specializationButton;
        this.specializationRv = specializationRv;
        this.startPracticeYear = startPracticeYear;
        this.title = title;
    }
    /**
     * Abstract; the subclass decides how a new model is recorded and when the views pick it up.
     */
    public abstract void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel Vm);
    /**
     * Returns mVm as last stored, which is null before any model is set.
     */
    @Nullable
    public mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentMclinicStep2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the application-wide default DataBindingComponent and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMclinicStep2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and the inflated view is added to it only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMclinicStep2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends either here or in the next method, both with the
        // fragment_mclinic_step2 layout id.
        return ViewDataBinding.<FragmentMclinicStep2Binding>inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_mclinic_step2, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMclinicStep2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMclinicStep2Binding>inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_mclinic_step2, null, false, component);
    }
    @NonNull
    public static FragmentMclinicStep2Binding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMclinicStep2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view from fragment_mclinic_step2, whose layout id is passed
        // along to pick the binding class.
        return (FragmentMclinicStep2Binding)bind(component, view, mobi.renvelin.android.R.layout.fragment_mclinic_step2);
    }
}
