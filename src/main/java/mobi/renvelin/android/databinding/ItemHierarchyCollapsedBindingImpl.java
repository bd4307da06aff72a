/*
 * Fills a collapsed hierarchy row from a BaseItem: the code and its color, the title and its
 * color, and a triangle icon whose image and visibility follow the item's type. setItem or
 * setVariable stores the item and sets dirty bit 0x1, while invalidateAll sets 0x2; each then asks
 * for a rebind. executeBindings takes and clears the bits under the lock, then writes all three
 * views together. Colors come from HierarchySelectViewModel's color-resource lookups keyed by type
 * and are resolved against the root view's context.
 */
package mobi.renvelin.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.base.TextUtils;
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.base.HierarchySelectViewModel;
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data.BaseItem;
import mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem;

public class ItemHierarchyCollapsedBindingImpl extends ItemHierarchyCollapsedBinding  {

    /**
     * Both are null: there are no included layouts and no extra id-only views, so every view is
     * found by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemHierarchyCollapsedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: index 0 is the root layout, 1 the code text, 2 the title
        // text and 3 the triangle image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHierarchyCollapsedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clears each binding tag once the view is mapped. The root ConstraintLayout is kept here
        // only to clear its tag.
        this.appCompatImageView3.setTag(null);
        this.appCompatTextView31.setTag(null);
        this.appCompatTextView51.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view even without a setItem call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing, since executeBindings only tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted, matching notifyPropertyChanged in setItem. A value of another
        // type fails the unchecked cast, and any other id returns false.
        if (12 == variableId) {
            setItem((mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data.BaseItem<mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.data.BaseItem<mobi.renvelin.android.ui.screens.mclinic.list_select.data.BaseSelectableItem> Item) {
        // The item is written before the flag is set under the lock, so the next executeBindings
        // sees both.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setItem that arrives during binding
        // queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.CharSequence mItemTitle = null;
        java.lang.CharSequence textUtilsTrimMItemCode = null;
        int mItemType = 0;
        java.lang.CharSequence mItemItemCode = null;
        boolean mItemCodeNull = false;
        boolean mItemTypeJavaLangInt1 = false;
        boolean mItemTypeJavaLangInt3 = false;
        int mItemICodeColorRes = 0;
        int mItemICodeTextColorRes = 0;
        int mItemICodeColor = 0;
        int mItemICodeTextColor = 0;
        BaseItem<BaseSelectableItem> mItem = this.mItem;
        Drawable triangleDrawable = null;
        int mItemCodeNullViewGoneViewVisible = 0;
        int mItemTypeViewVisibleViewGone = 0;

        // Bit 0x1 or bit 0x2 triggers a full recompute from the current item.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, title and code stay null and type stays 0. The code text is
                // then hidden, the triangle is hidden, and both colors come from the lookups for
                // type 0.
                if (mItem != null) {
                    // read mItem.title
                    mItemTitle = mItem.getTitle();
                    // read mItem.code
                    mItemItemCode = mItem.getCode();
                    // read mItem.type
                    mItemType = mItem.getType();
                }

                // read mItem.code == null
                mItemCodeNull = mItemItemCode == null;
                // read TextUtils.trim(mItem.code)
                textUtilsTrimMItemCode = TextUtils.trim(mItemItemCode);
                // read HierarchySelectViewModel.getICodeColorRes(mItem.type)
                mItemICodeColorRes = HierarchySelectViewModel.getICodeColorRes(mItemType);
                // read HierarchySelectViewModel.getICodeTextColorRes(mItem.type)
                mItemICodeTextColorRes = HierarchySelectViewModel.getICodeTextColorRes(mItemType);
                // read mItem.type == 3
                mItemTypeJavaLangInt3 = (mItemType) == (3);
                // read mItem.type == 1
                mItemTypeJavaLangInt1 = (mItemType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(mItemCodeNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mItemTypeJavaLangInt3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mItemTypeJavaLangInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read mItemCodeNull ? View.GONE : View.VISIBLE
                mItemCodeNullViewGoneViewVisible = (mItemCodeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read ContextCompat.getColor(getRoot().getContext(), HierarchySelectViewModel.getICodeColorRes(mItem.type))
                mItemICodeColor = ContextCompat.getColor(getRoot().getContext(), mItemICodeColorRes);
                // read ContextCompat.getColor(getRoot().getContext(), HierarchySelectViewModel.getICodeTextColorRes(mItem.type))
                mItemICodeTextColor = ContextCompat.getColor(getRoot().getContext(), mItemICodeTextColorRes);
                // read mItem.type == 3 ? View.VISIBLE : View.GONE
                mItemTypeViewVisibleViewGone = ((mItemTypeJavaLangInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read mItem.type == 1 ? @drawable/ic_triangle_up : @drawable/ic_triangle_down
                triangleDrawable = AppCompatResources.getDrawable(appCompatImageView3.getContext(), ((mItemTypeJavaLangInt1) ? (R.drawable.ic_triangle_up) : (R.drawable.ic_triangle_down)));
        }

        // Only type 3 makes the triangle visible, and GONE removes it from the layout. The
        // drawable is chosen separately: ic_triangle_up for type 1, ic_triangle_down for any other
        // type. The code view is GONE whenever the code is null; otherwise it shows TextUtils.trim
        // of the code.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.appCompatImageView3, triangleDrawable);
            this.appCompatImageView3.setVisibility(mItemTypeViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.appCompatTextView31, textUtilsTrimMItemCode);
            // The code text uses the color from getICodeColorRes and the title uses
            // getICodeTextColorRes, both looked up for the same type.
            this.appCompatTextView31.setTextColor(mItemICodeColor);
            this.appCompatTextView31.setVisibility(mItemCodeNullViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.appCompatTextView51, mItemTitle);
            this.appCompatTextView51.setTextColor(mItemICodeTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
