/*
 * Declares the typed holder for the fragment_mclinic_step3 layout. Public final fields give the
 * education list, the NestedScrollView, the send-for-checking button and the included app bar, and
 * mVm keeps the bound MclinicRegisterViewModel. Every static inflate and bind overload resolves
 * through ViewDataBinding with that layout id, which yields a subclass implementing setVm.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMclinicStep3Binding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView educationRv;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage sendForCheckingButton;
    @NonNull
    public final mobi.renvelin.android.databinding.LayoutAppBarCloseBinding title;
    // variables
    @Bindable
    protected mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel mVm;

    /**
     * The view arguments come from the subclass's bindings array and are stored as given;
     * _localFieldCount sizes ViewDataBinding's observed slots.
     */
    protected FragmentMclinicStep3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView educationRv
        , androidx.core.widget.NestedScrollView nestedScrollView
        , mobi.renvelin.android.ui.views.ButtonWithLoaderAndImage sendForCheckingButton
        , mobi.renvelin.android.databinding.LayoutAppBarCloseBinding title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.educationRv = educationRv;
        this.nestedScrollView = nestedScrollView;
        this.sendForCheckingButton = sendForCheckingButton;
        this.title = title;
    }
    /**
     * Abstract; the returned subclass decides how a new model is recorded and when the views pick
     * it up.
     */
    public abstract void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel Vm);
    /**
     * Returns mVm, which is null until a model has been stored.
     */
    @Nullable
    public mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentMclinicStep3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMclinicStep3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params and receives the inflated view only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMclinicStep3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches inflateInternal with the fragment_mclinic_step3 layout id.
        return ViewDataBinding.<FragmentMclinicStep3Binding>inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_mclinic_step3, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMclinicStep3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMclinicStep3Binding>inflateInternal(inflater, mobi.renvelin.android.R.layout.fragment_mclinic_step3, null, false, component);
    }
    @NonNull
    public static FragmentMclinicStep3Binding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMclinicStep3Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view from fragment_mclinic_step3, whose layout id is passed
        // along to pick the binding class.
        return (FragmentMclinicStep3Binding)bind(component, view, mobi.renvelin.android.R.layout.fragment_mclinic_step3);
    }
}
