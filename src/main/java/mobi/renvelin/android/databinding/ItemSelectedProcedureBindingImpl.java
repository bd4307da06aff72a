/*
 * Keeps a Procedure's first title in sync with one text view through a dirty-flag word. Bit 0x1
 * marks a new item and bit 0x2 a full refresh. setItem and invalidateAll set a bit under the
 * object lock and call requestRebind, which makes the library run executeBindings later. That pass
 * takes and clears the flags, then follows item, its translations list, entry 0 and that entry's
 * title, stopping at the first null, and writes the result to the text view.
 */
package mobi.renvelin.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.model.entities.Procedure;

public class ItemSelectedProcedureBindingImpl extends ItemSelectedProcedureBinding {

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

  public ItemSelectedProcedureBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 2 views: index 0 is the root ConstraintLayout and index 1 is the text
    // view, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSelectedProcedureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the tags that were used to locate the bound views; setRootTag then ties the root to
    // this binding so a later bind call can find it.
    this.appCompatTextView5.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 instead of OR-ing it can drop bit 0x1, which changes nothing because
        // executeBindings treats either bit the same way.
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
    // Only id 12, the item, is handled, and any other id returns false; a value that is not a
    // Procedure throws ClassCastException on the cast.
    if (12 == variableId) {
        setItem((Procedure) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Procedure Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes nothing (local field count 0), so no field change ever needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a setItem that runs during binding
      // sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringNullItemTranslationsGetTitle = null;
    mobi.renvelin.android.model.entities.Procedure item = mItem;
    java.util.List<mobi.renvelin.android.model.entities.ProcedureTranslation> itemTranslations = null;
    mobi.renvelin.android.model.entities.ProcedureTranslation itemTranslationsGetTitle = null;
    java.lang.String itemTranslationsGetTitleInt0 = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.translations
          itemTranslations = item.getTranslations();
        }
        // getFromList returns null for an index past the end, so an empty list leaves the title
        // null, as a null item or null list does. A list whose first entry is titled "Dental
        // cleaning" yields "Dental cleaning".
        if (itemTranslations != null) {
          // read item.translations[0]
          itemTranslationsGetTitle = getFromList(itemTranslations, 0);
        }
        if (itemTranslationsGetTitle != null) {
          // read item.translations[0].title
          itemTranslationsGetTitleInt0 = itemTranslationsGetTitle.getTitle();
        }

        javaLangStringNullItemTranslationsGetTitle = (itemTranslationsGetTitleInt0);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A null title clears the view's text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView5, javaLangStringNullItemTranslationsGetTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
