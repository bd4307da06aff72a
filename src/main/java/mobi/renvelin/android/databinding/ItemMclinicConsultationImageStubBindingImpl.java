/*
 * Binds the image-stub tile. Its views come from ids and the root marker, and no expression drives
 * any of them. The item is only stored, and executeBindings does nothing but clear the dirty bits.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage;

public class ItemMclinicConsultationImageStubBindingImpl extends ItemMclinicConsultationImageStubBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Both views are found by id, the text view at index 1 and the image at index 2, with the root
    // at index 0 of the three slots.
    sViewsWithIds.put(R.id.appCompatTextView29, 1);
    sViewsWithIds.put(R.id.appCompatImageView9, 2);
  }

  public ItemMclinicConsultationImageStubBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMclinicConsultationImageStubBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The array slots feed the super parameters in the order image [2], text [1], root [0].
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    );
    this.frameLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With only one variable, bit 0x2 is the all-bit; it only makes hasPendingBindings report
      // true until the first pass.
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
    // Id 12 is the only variable this layout accepts; any other id returns false.
    if (12 == variableId) {
      setItem((UploadImage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable UploadImage Item) {
    // No dirty bit is raised and no rebind is requested, since no view reads the item.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bits is the whole pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
    flag mapping end*/
}
