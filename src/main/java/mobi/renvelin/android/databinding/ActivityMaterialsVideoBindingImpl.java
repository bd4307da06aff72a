/*
 * Concrete binding for activity_materials_video. It maps the layout's views into the array slots
 * that the base constructor expects and forwards binding work to the included header. The static
 * tables tell mapBindings that the item_media_header include sits at slot 1 under the root at slot
 * 0, and that playerView takes slot 2, for three slots in all. The layout binds no variables, so
 * executeBindings only clears the dirty flags and runs the header's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are each passed on to the header too.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;

public class ActivityMaterialsVideoBindingImpl extends ActivityMaterialsVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 3 matches the slot count given to mapBindings: root, header include and player view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Include index 0 names the root as the parent that holds the include, and the include
        // goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"item_media_header"}, new int[]{1}, new int[]{R.layout.item_media_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMaterialsVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMaterialsVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (mobi.renvelin.android.databinding.ItemMediaHeaderBinding) bindings[1]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
        );
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the unnamed full-rebind flag from the mapping below; the header flag 0x1 is
            // left clear.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as set and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((mobi.renvelin.android.databinding.ItemMediaHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(mobi.renvelin.android.databinding.ItemMediaHeaderBinding Header, int fieldId) {
        // Only fieldId 0 marks the header dirty with 0x1; any other id returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the header runs, so a change raised during execution sets
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
