/*
 * Declares the binding for the item_mclinic_doc_type layout: three public view references, a
 * bindable DocumentExampleTranslation item, and static inflate and bind entry points. Callers
 * obtain an instance through one of these, then call setItem, and the concrete subclass records
 * the change and refreshes the views.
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

/**
 * Abstract because storing the item and refreshing the views are left to a subclass. The three
 * view fields are final and set once in the constructor.
 */
public abstract class ItemMclinicDocTypeBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected mobi.renvelin.android.model.entities.DocumentExampleTranslation mItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView passportOldDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView passportOldImage;

    /**
     * Only stores the views the subclass found in the inflated tree, in the order given.
     */
    protected ItemMclinicDocTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView appCompatTextView
        , androidx.appcompat.widget.AppCompatTextView passportOldDescription
        , androidx.appcompat.widget.AppCompatImageView passportOldImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView = appCompatTextView;
        this.passportOldDescription = passportOldDescription;
        this.passportOldImage = passportOldImage;
    }



    /**
     * Implementations store the item and schedule a rebind. getItem returns whatever was last
     * stored, null included.
     */
    public abstract void setItem(@Nullable mobi.renvelin.android.model.entities.DocumentExampleTranslation Item);
    @Nullable
    public mobi.renvelin.android.model.entities.DocumentExampleTranslation getItem() {
        return mItem;
    }



    /**
     * Uses the default component from DataBindingUtil, which may be null when none has been set.
     */
    @NonNull
    public static ItemMclinicDocTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMclinicDocTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_mclinic_doc_type under root and attaches to it only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<ItemMclinicDocTypeBinding>inflateInternal(inflater, R.layout.item_mclinic_doc_type, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMclinicDocTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMclinicDocTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent layout params are applied.
        return androidx.databinding.ViewDataBinding.<ItemMclinicDocTypeBinding>inflateInternal(inflater, R.layout.item_mclinic_doc_type, null, false, component);
    }

    public static ItemMclinicDocTypeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMclinicDocTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout. The cast assumes the
        // view came from item_mclinic_doc_type.
        return (ItemMclinicDocTypeBinding)bind(component, view, R.layout.item_mclinic_doc_type);
    }
}
