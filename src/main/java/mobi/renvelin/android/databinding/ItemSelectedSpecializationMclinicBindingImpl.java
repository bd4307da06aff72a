/*
 * Shows a Specialization's translated name in a single text view. Bit 0x1 of the dirty flags marks
 * a new item and bit 0x2 a full refresh. setItem and invalidateAll set a bit under the object lock
 * and call requestRebind. executeBindings later clears the flags and, if either bit was set, reads
 * item, then its specializationTranslate, then that object's name, giving null at the first
 * missing link, and writes the result to the text view.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.model.entities.Specialization;

public class ItemSelectedSpecializationMclinicBindingImpl extends ItemSelectedSpecializationMclinicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Name text view at bindings index 1; it is private, so only executeBindings writes to it.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  public ItemSelectedSpecializationMclinicBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns 2 views: the root layout at index 0 and the name text view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSelectedSpecializationMclinicBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the name is written once even if setItem is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone already triggers the single binding step, so overwriting a pending 0x1 loses
        // nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 12 is the item and other ids return false; a value that is not a Specialization throws
    // ClassCastException.
    if (12 == variableId) {
        setItem((Specialization) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Specialization Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags under the lock lets a setItem that runs mid-pass set a new bit and
      // schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemSpecializationTranslateName = null;
    mobi.renvelin.android.model.entities.Specialization item = mItem;
    mobi.renvelin.android.model.entities.SpecializationTranslate itemSpecializationTranslate = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // Example: an item whose specializationTranslate has the name "Cardiology" writes
        // "Cardiology"; a null item or a null specializationTranslate writes null and clears the
        // view.
        if (item != null) {
          // read item.specializationTranslate
          itemSpecializationTranslate = item.getSpecializationTranslate();
        }
        if (itemSpecializationTranslate != null) {
          // read item.specializationTranslate.name
          itemSpecializationTranslateName = itemSpecializationTranslate.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemSpecializationTranslateName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
