package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectionStub;

/**
 * Base for the item_disease_stub_mclinic layout: one text view and a single bindable
 * SelectionStub. The subclass implements setItem, which must mark state dirty and schedule a
 * rebind.
 */
public abstract class ItemDiseaseStubMclinicBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView specName;

    /**
     * The stub shown in this row. It may be null, and getItem returns whatever was last set.
     */
    @Bindable
    protected SelectionStub mItem;

    /**
     * _localFieldCount is how many observable fields the subclass watches. specName must be the
     * text view from the inflated layout.
     */
    protected ItemDiseaseStubMclinicBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView specName
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.specName = specName;
    }

    @Nullable
    public mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectionStub getItem() {

        return mItem;
    }

    public abstract void setItem(@Nullable mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectionStub item);

    /**
     * use this to get a fully inflated view hierarchy
     */
    @NonNull
    public static mobi.renvelin.android.databinding.ItemDiseaseStubMclinicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable
            ViewGroup root,
            boolean attachToRoot
    ) {

        // Looks up the default DataBindingComponent once and forwards it to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * use this method if your custom
     * {@link androidx.databinding.DataBindingComponent} is required.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated()
    public static mobi.renvelin.android.databinding.ItemDiseaseStubMclinicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable
            ViewGroup root,
            boolean attachToRoot,
            @Nullable
            Object component
    ) {

        // Inflates item_disease_stub_mclinic into root. With attachToRoot false, root only
        // supplies layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_disease_stub_mclinic, root, attachToRoot, component);
    }

    /**
     * use this to get a fully inflated view hierarchy
     */
    @NonNull
    public static mobi.renvelin.android.databinding.ItemDiseaseStubMclinicBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * use this method if your custom
     * {@link androidx.databinding.DataBindingComponent} is required.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated()
    public static mobi.renvelin.android.databinding.ItemDiseaseStubMclinicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable
            Object component
    ) {

        // No parent is given, so the root gets no parent layout params and is not attached.
        return androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_disease_stub_mclinic,
                null, false, component);
    }

    /**
     * This is useful for inflating a specific ViewDataBinding or can
     * be called instead of {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater,ViewGroup,boolean,Object)}
     * so that the default component is not looked up again.
     */
    @NonNull
    public static mobi.renvelin.android.databinding.ItemDiseaseStubMclinicBinding bind(@NonNull View view) {

        // The view must be the root of a hierarchy inflated from item_disease_stub_mclinic.
        return ItemDiseaseStubMclinicBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is useful for inflating a specific ViewDataBinding or can
     * be called instead of {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater,ViewGroup,boolean,Object)}
     * so that the default component is not looked up again.
     *
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated()
    public static mobi.renvelin.android.databinding.ItemDiseaseStubMclinicBinding bind(@NonNull View view, @Nullable Object component) {

        // The cast relies on the layout id matching this class.
        return (ItemDiseaseStubMclinicBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_disease_stub_mclinic);
    }
}
