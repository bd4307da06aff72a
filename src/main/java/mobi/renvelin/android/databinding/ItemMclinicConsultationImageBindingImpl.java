/*
 * Binds the image tile. The UploadImage is handed to DataBindingAdapters.loadImage for the image
 * view, and removeVisible decides whether the remove icon is VISIBLE or GONE. Setters raise bit
 * 0x1 or 0x2 under the lock and request a rebind. executeBindings takes and clears the bits and
 * touches only the views whose mask matches, with 0x4 standing for all.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage;

public class ItemMclinicConsultationImageBindingImpl extends ItemMclinicConsultationImageBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views are found by id alone, so mapBindings locates all three by their binding markers:
    // frame, image and remove icon at indexes 0 to 2.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout frameLayout;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView image;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView removeIcon;

  public ItemMclinicConsultationImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemMclinicConsultationImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.image = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.image.setTag(null);
    this.removeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.removeIcon.setTag(null);
    setRootTag(root);
    // Sets bit 0x4 so the first pass loads the image and sets the icon's visibility before any
    // setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Ids other than 12 and 16 return false and leave the binding untouched.
    if (12 == variableId) {
      setItem((UploadImage) variable);
    }
    else if (16 == variableId) {
      setRemoveVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable UploadImage Item) {
    this.mItem = Item;
    synchronized(this) {
      // Only the image reload depends on this bit; the icon's visibility is left alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setRemoveVisible(@Nullable Boolean RemoveVisible) {
    this.mRemoveVisible = RemoveVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setter called during this pass raises a new bit and
      // schedules another rebind.
      mDirtyFlags = 0;
    }
    UploadImage item = mItem;
    java.lang.Boolean removeVisible = mRemoveVisible;
    int removeVisibleViewVISIBLEViewGONE = 0;
    boolean androidDatabindingViewDataBindingSafeUnboxRemoveVisible = false;

    if ((dirtyFlags & 0x6L) != 0) {



        // read ViewDataBinding.safeUnbox(removeVisible)
        androidDatabindingViewDataBindingSafeUnboxRemoveVisible = androidx.databinding.ViewDataBinding.safeUnbox(removeVisible);
      if((dirtyFlags & 0x6L) != 0) {
        if(androidDatabindingViewDataBindingSafeUnboxRemoveVisible) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }


        // read ViewDataBinding.safeUnbox(removeVisible) ? View.VISIBLE : View.GONE
        removeVisibleViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxRemoveVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: after setItem alone the bits are 0x1. Then 0x1 & 0x5 is 1, so loadImage runs, and
    // 0x1 & 0x6 is 0, so the icon is not touched.
    if ((dirtyFlags & 0x5L) != 0) {

      // loadImage receives the item even when it is null; what appears then is up to that adapter.
      mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.loadImage(this.image, item);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.removeIcon.setVisibility(removeVisibleViewVISIBLEViewGONE);
    }
  }
  /**
   * Every bit is set at first; the constructor's invalidateAll narrows this to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): removeVisible
      flag 2 (0x4L): null
      flag 3 (0x8L): ViewDataBinding.safeUnbox(removeVisible) ? View.VISIBLE : View.GONE
      flag 4 (0x10L): ViewDataBinding.safeUnbox(removeVisible) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
