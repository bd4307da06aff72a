/*
 * Connects the fragment_mclinic_step3_institution views to the base class fields and tracks
 * pending work in one bit mask. The constructor maps the view tree into a seven-slot array, hands
 * slots 2 to 6 and the included title binding to the parent, then invalidates everything so the
 * first pass runs. Setting the view model, or a change reported by title, sets a bit and asks for
 * a rebind. executeBindings later takes and clears the mask under the lock, then runs any pending
 * work of title. Bit 0x1 means title changed, 0x2 means the view model was set, and 0x4 means a
 * full invalidation.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_mclinic_step3_institution.
 */
public class FragmentMclinicStep3InstitutionBindingImpl extends FragmentMclinicStep3InstitutionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots hold the root at 0, the included title at 1 and the five id views at 2 to 6.
        // The include is declared under slot 0, the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_app_bar_close"},
            new int[] {1},
            new int[] {mobi.renvelin.android.R.layout.layout_app_bar_close});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mobi.renvelin.android.R.id.addImageButton, 2);
        sViewsWithIds.put(mobi.renvelin.android.R.id.imagesRv, 3);
        sViewsWithIds.put(mobi.renvelin.android.R.id.institutionNameEdit, 4);
        sViewsWithIds.put(mobi.renvelin.android.R.id.saveButton, 5);
        sViewsWithIds.put(mobi.renvelin.android.R.id.yearSpinner, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMclinicStep3InstitutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array from the two tables above, so every
        // index the private constructor reads must match them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMclinicStep3InstitutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields the parent observes, here only title, which
        // onFieldChange receives as local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (beta.framework.android.ui.views.ButtonWithLoader) bindings[5]
            , (mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links title to this binding, so a rebind that title requests is routed through here and
        // runs in this binding's pass.
        setContainedBinding(this.title);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a full invalidation replaces earlier
                // bits with 0x4. Title is then invalidated too, so its views are redone in the
                // same pass.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Title keeps its own mask, so a clear outer mask alone does not mean that nothing is
        // pending.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is accepted, the id setVm reports. Any other id returns false, and a value of
        // the wrong type fails the cast.
        if (27 == variableId) {
            setVm((mobi.renvelin.android.ui.screens.mclinic.MclinicStep3InstitutionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicStep3InstitutionViewModel Vm) {
        this.mVm = Vm;
        // For example, right after construction the mask is 0x4, and setVm makes it 0x6 until
        // executeBindings clears it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((mobi.renvelin.android.databinding.LayoutAppBarCloseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(mobi.renvelin.android.databinding.LayoutAppBarCloseBinding Title, int fieldId) {
        // Only field id 0 from title sets bit 0x1 and returns true. Other ids leave the mask
        // unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen in one locked block, so a bit that a setter sets after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
