/*
 * Pushes title, description, status and logo into four views, each guarded by its own dirty bit.
 * The setters for those four store the value, set bit 0x2 (logo), 0x4 (title), 0x8 (status) or
 * 0x10 (description) under the object lock, notify listeners with the variable's id, and request a
 * rebind. invalidateAll sets 0x20, which every view's mask includes. executeBindings then clears
 * the flags and updates only the views whose own bit or 0x20 is set, so changing one variable
 * leaves the other views untouched.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.ui.screens.mclinic.adapter.DocumentExampleItem;

public class ItemUserDocumentsExampleBindingImpl extends ItemUserDocumentsExampleBinding {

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
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  public ItemUserDocumentsExampleBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns 5 views: 0 is the root layout, 1 the title, 2 the description, 3 the
    // image and 4 the status text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemUserDocumentsExampleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    this.appCompatTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.passportOldDescription.setTag(null);
    this.passportOldImage.setTag(null);
    setRootTag(root);
    // Starts with the full-refresh bit so all four views are written on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone hits every mask below (0x24, 0x28, 0x30, 0x22), so overwriting other pending
        // bits loses nothing.
        mDirtyFlags = 0x20L;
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
    if (12 == variableId) {
        setItem((DocumentExampleItem) variable);
    }
    else if (13 == variableId) {
        setLogo((String) variable);
    }
    else if (26 == variableId) {
        setTitle((String) variable);
    }
    else if (21 == variableId) {
        setStatus((Integer) variable);
    }
    else if (5 == variableId) {
        setDescription((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DocumentExampleItem Item) {
    // Only stores the item: no dirty bit is set, no listener is notified and no rebind is
    // requested, and executeBindings never reads mItem, so no view changes from it.
    this.mItem = Item;
  }

  @Override
  public void setLogo(@Nullable String Logo) {
    this.mLogo = Logo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setStatus(@Nullable Integer Status) {
    this.mStatus = Status;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable String Description) {
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock lets a setter running during binding set a
      // new bit and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String logo = mLogo;
    java.lang.String title = mTitle;
    java.lang.Integer status = mStatus;
    java.lang.String description = mDescription;

    // Example: after setTitle and setStatus before the next pass, the flags are 0xC. 0xC & 0x24 =
    // 0x4 and 0xC & 0x28 = 0x8 update the title and status views, while 0xC & 0x30 and 0xC & 0x22
    // are 0, leaving the description and the image as they were.
    if ((dirtyFlags & 0x24L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView, title);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        // Status goes to the app's textDocStatus adapter rather than setText, so how it appears is
        // set by that adapter; null is passed through.
        mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.textDocStatus(this.mboundView4, status);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passportOldDescription, description);
    }
    if ((dirtyFlags & 0x22L) != 0) {

        // The logo string goes to the app's loadImage adapter for the image view, null included.
        mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.loadImage(this.passportOldImage, logo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): logo
      flag 2 (0x4L): title
      flag 3 (0x8L): status
      flag 4 (0x10L): description
      flag 5 (0x20L): null
    flag mapping end*/
}
