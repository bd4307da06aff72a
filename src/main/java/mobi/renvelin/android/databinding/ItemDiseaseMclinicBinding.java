package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectableItem;

/**
 * Base for the item_disease_mclinic layout: exposes its four views and the bindable item and
 * selectable variables. Subclasses implement the setters, which must mark state dirty and schedule
 * a rebind.
 */
public abstract class ItemDiseaseMclinicBinding extends ViewDataBinding {

    @NonNull
    public final TextView detailLabel;

    @NonNull
    public final LinearLayout layoutLabels;

    @NonNull
    public final TextView specName;

    @NonNull
    public final AppCompatImageView specializationToggleButton;

    /**
     * The row's data. It may be null, and the getter returns whatever was last set.
     */
    @Bindable
    protected SelectableItem mItem;

    /**
     * A boxed Boolean, so null is a possible value distinct from false.
     */
    @Bindable
    protected Boolean mSelectable;

    /**
     * _localFieldCount is how many observable fields the subclass watches, and the view arguments
     * must come from the inflated layout. The constructor stores them as-is.
     */
    protected ItemDiseaseMclinicBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView detailLabel,
            LinearLayout layoutLabels,
            TextView specName,
            AppCompatImageView specializationToggleButton
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.detailLabel = detailLabel;
        this.layoutLabels = layoutLabels;
        this.specName = specName;
        this.specializationToggleButton = specializationToggleButton;
    }

    @Nullable
    public mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectableItem getItem() {

        return mItem;
    }

    public abstract void setItem(@Nullable mobi.renvelin.android.ui.screens.mclinic.list_select.data.SelectableItem item);

    @Nullable
    public java.lang.Boolean getSelectable() {

        return mSelectable;
    }

    public abstract void setSelectable(@Nullable java.lang.Boolean selectable);

    /**
     * use this to get a fully inflated view hierarchy
     */
    @NonNull
    public static mobi.renvelin.android.databinding.ItemDiseaseMclinicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable
            ViewGroup root,
            boolean attachToRoot
    ) {

        // Looks up the default DataBindingComponent once per call and uses it for the inflation.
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
    public static mobi.renvelin.android.databinding.ItemDiseaseMclinicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable
            ViewGroup root,
            boolean attachToRoot,
            @Nullable
            Object component
    ) {

        // Inflates item_disease_mclinic into root. With attachToRoot false, root only supplies
        // layout params and the view is not added.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_disease_mclinic, root, attachToRoot, component);
    }

    /**
     * use this to get a fully inflated view hierarchy
     */
    @NonNull
    public static mobi.renvelin.android.databinding.ItemDiseaseMclinicBinding inflate(@NonNull LayoutInflater inflater) {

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
    public static mobi.renvelin.android.databinding.ItemDiseaseMclinicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable
            Object component
    ) {

        // No parent is given, so the inflated root gets no parent layout params and is not
        // attached.
        return androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_disease_mclinic,
                null, false, component);
    }

    /**
     * This is useful for inflating a specific ViewDataBinding or can
     * be called instead of {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater,ViewGroup,boolean,Object)}
     * so that the default component is not looked up again.
     */
    @NonNull
    public static mobi.renvelin.android.databinding.ItemDiseaseMclinicBinding bind(@NonNull View view) {

        // The view must be the root of a hierarchy inflated from item_disease_mclinic.
        return ItemDiseaseMclinicBinding.bind(view, DataBindingUtil.getDefaultComponent());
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
    public static mobi.renvelin.android.databinding.ItemDiseaseMclinicBinding bind(@NonNull View view, @Nullable Object component) {

        // The result is cast to this type, so the layout id passed here must match this class.
        return (ItemDiseaseMclinicBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_disease_mclinic);
    }
}
