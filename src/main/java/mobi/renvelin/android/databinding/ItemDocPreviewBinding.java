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
import mobi.renvelin.android.model.entities.DocumentExamplePage;
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel;

/**
 * Base for the item_doc_preview layout. It exposes no views, only the bindable image and
 * pageExample.
 */
public abstract class ItemDocPreviewBinding extends ViewDataBinding {

    @Bindable
    protected MclinicRegisterViewModel.Image mImage;

    @Bindable
    protected DocumentExamplePage mPageExample;

    /**
     * No view arguments are taken, because the subclass keeps all of this layout's views private.
     */
    protected ItemDocPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {

        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.Image getImage() {

        return mImage;
    }

    /**
     * The subclass must store the image, mark it dirty and schedule a rebind.
     */
    public abstract void setImage(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.Image image);

    @Nullable
    public DocumentExamplePage getPageExample() {

        return mPageExample;
    }

    public abstract void setPageExample(@Nullable DocumentExamplePage pageExample);

    /**
     * use this to get a fully inflated view hierarchy
     */
    @NonNull
    public static mobi.renvelin.android.databinding.ItemDocPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable
            ViewGroup root,
            boolean attachToRoot
    ) {

        // Looks up the default DataBindingComponent once and forwards it.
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
    public static mobi.renvelin.android.databinding.ItemDocPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable
            ViewGroup root,
            boolean attachToRoot,
            @Nullable
            Object component
    ) {

        // Inflates item_doc_preview into root. With attachToRoot false, root only supplies layout
        // params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_doc_preview, root, attachToRoot, component);
    }

    /**
     * use this to get a fully inflated view hierarchy
     */
    @NonNull
    public static mobi.renvelin.android.databinding.ItemDocPreviewBinding inflate(@NonNull LayoutInflater inflater) {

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
    public static mobi.renvelin.android.databinding.ItemDocPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable
            Object component
    ) {

        // No parent is given, so the root is neither attached nor given parent layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, R.layout.item_doc_preview,
                null, false, component);
    }

    /**
     * This is useful for inflating a specific ViewDataBinding or can
     * be called instead of {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater,ViewGroup,boolean,Object)}
     * so that the default component is not looked up again.
     */
    @NonNull
    public static mobi.renvelin.android.databinding.ItemDocPreviewBinding bind(@NonNull View view) {

        // The view must be the root of a hierarchy inflated from item_doc_preview.
        return ItemDocPreviewBinding.bind(view, DataBindingUtil.getDefaultComponent());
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
    public static mobi.renvelin.android.databinding.ItemDocPreviewBinding bind(@NonNull View view, @Nullable Object component) {

        // The cast relies on the layout id matching this class.
        return (ItemDocPreviewBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_doc_preview);
    }
}
