/*
 * Declares the binding for the item_mclinic_education_diploma_image layout. It exposes no view
 * references and holds only a bindable UploadImage item. Instances come from the inflate overloads
 * or from bind on an existing view, and setItem is left to a subclass.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public abstract class ItemMclinicEducationDiplomaImageBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected mobi.renvelin.android.ui.screens.mclinic.base.UploadImage mItem;


    /**
     * Passes no views, so any content of the layout is reached only through getRoot.
     */
    protected ItemMclinicEducationDiplomaImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }



    /**
     * Implementations store the item and schedule a rebind; getItem returns the last value stored,
     * null included.
     */
    public abstract void setItem(@Nullable mobi.renvelin.android.ui.screens.mclinic.base.UploadImage Item);
    @Nullable
    public mobi.renvelin.android.ui.screens.mclinic.base.UploadImage getItem() {
        return mItem;
    }



    /**
     * Delegates using the default DataBindingUtil component, which may be null.
     */
    @NonNull
    public static ItemMclinicEducationDiplomaImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMclinicEducationDiplomaImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and attaches only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ItemMclinicEducationDiplomaImageBinding>inflateInternal(inflater, R.layout.item_mclinic_education_diploma_image, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMclinicEducationDiplomaImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMclinicEducationDiplomaImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent layout params.
        return androidx.databinding.ViewDataBinding.<ItemMclinicEducationDiplomaImageBinding>inflateInternal(inflater, R.layout.item_mclinic_education_diploma_image, null, false, component);
    }

    public static ItemMclinicEducationDiplomaImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMclinicEducationDiplomaImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_mclinic_education_diploma_image.
        return (ItemMclinicEducationDiplomaImageBinding)bind(component, view, R.layout.item_mclinic_education_diploma_image);
    }
}
