/*
 * Binds one prescription entry to an eleven-view row: the drug title, schedule description, start
 * and end dates, two alternative drug images and a delete button. Callers pass the item and the
 * show-delete flag through setItem, setShowDelete or setVariable. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. Bit 0x1 marks the item, 0x2 the delete flag and 0x4 a full
 * refresh, so mask 0x5 selects the item views and mask 0x6 the delete button.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Supplies the views that the superclass constructor stores, and owns the dirty bits that decide
 * which parts of executeBindings run.
 */
public class ItemMclinicConsultationPrescriptionBindingImpl extends ItemMclinicConsultationPrescriptionBinding  {

    /**
     * Both tables are null, so mapBindings gets neither an included-layout table nor an
     * id-to-index table for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the inflated tree into an array of 11 views, indices 0 to 10, and hands that array to
     * the private constructor.
     */
    public ItemMclinicConsultationPrescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMclinicConsultationPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout, kept below as mboundView0, and indices 1 to 10 go
        // to the superclass positionally. The order of these casts must therefore match the
        // superclass parameter order; a swapped index either throws ClassCastException or binds
        // data to the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tag on each located view so the tags used while mapping do not remain on the
        // views.
        this.deleteButton.setTag(null);
        this.drugImage.setTag(null);
        this.drugImageReal.setTag(null);
        this.drugScheduleEndTextView.setTag(null);
        this.drugScheduleEndTitle.setTag(null);
        this.drugScheduleStartTextView.setTag(null);
        this.drugScheduleStartTitle.setTag(null);
        this.drugScheduleTextView.setTag(null);
        this.drugScheduleTitle.setTag(null);
        this.drugTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding before invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 alone. Both masks in executeBindings (0x5 and 0x6)
     * contain that bit, so the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a setter or invalidateAll has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric id: 12 goes to setItem and 20 to setShowDelete. Any other id
     * changes nothing and returns false, and a value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((mobi.renvelin.android.model.entities.ConsultationConclusionPrescription) variable);
        }
        else if (20 == variableId) {
            setShowDelete((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, marks bit 0x1 and notifies with id 12, the same id setVariable routes here.
     * The views change only when executeBindings runs, not during this call.
     */
    @Override
    public void setItem(@Nullable mobi.renvelin.android.model.entities.ConsultationConclusionPrescription Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Follows the setItem pattern with bit 0x2 and id 20. executeBindings tests that bit only
     * through mask 0x6, so this call refreshes the delete button alone.
     */
    @Override
    public void setShowDelete(@Nullable java.lang.Boolean ShowDelete) {
        this.mShowDelete = ShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Returns false because the binding registers no observable fields (it passes a local field
     * count of 0), so nothing can mark it dirty by this route.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the same lock the setters use. A setter that runs
        // during this pass therefore sets its bit for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMedicineImageBox = null;
        mobi.renvelin.android.model.entities.ConsultationConclusionPrescription item = mItem;
        java.lang.String itemDateFrom = null;
        java.lang.String itemDescription = null;
        java.lang.String itemDateTo = null;
        mobi.renvelin.android.model.entities.Medicine itemMedicine = null;
        java.lang.Boolean showDelete = mShowDelete;
        int itemMedicineImageBoxIsBlankViewGoneViewVISIBLE = 0;
        boolean itemMedicineImageBoxIsNull = false;
        int showDeleteViewGoneViewVISIBLE = 0;
        java.lang.String itemMedicineFullTitle = null;
        int itemMedicineItemMedicineImageBoxImageBoxBlankViewGoneViewVISIBLE = 0;
        int itemDateToIsBlankViewVISIBLEViewGone = 0;
        int itemDateFromIsBlankViewVISIBLEViewGone = 0;
        int itemDescriptionIsBlankViewVISIBLEViewGone = 0;
        boolean itemDateToIsEmpty = false;
        boolean itemDescriptionIsEmpty = false;
        boolean itemDateFromIsEmpty = false;

        // Item-dependent work runs when the item changed or a full refresh is pending. For
        // example, dirtyFlags 0x1 or 0x4 passes this test, while 0x2 alone skips it.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the medicine and all three strings null. Those nulls are
                // still checked and written below, so each view is reset rather than left with
                // earlier content.
                if (item != null) {
                    // read item.medicine
                    itemMedicine = item.getMedicine();
                    // read item.dateFrom
                    itemDateFrom = item.getDateFrom();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.dateTo
                    itemDateTo = item.getDateTo();
                }


                // Without a medicine, imageBox and fullTitle stay null. drugImage is then shown,
                // drugImageReal is hidden and the title gets null text.
                if (itemMedicine != null) {
                    // read item.medicine.imageBox
                    itemMedicineImageBox = itemMedicine.getImageBox();
                    // read item.medicine.fullTitle
                    itemMedicineFullTitle = itemMedicine.getFullTitle();
                }


                // read isNullOrEmpty(item.dateFrom)
                itemDateFromIsEmpty = beta.framework.android.util.GeneralUtils.isNullOrEmpty(itemDateFrom);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDateFromIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read isNullOrEmpty(item.description)
                itemDescriptionIsEmpty = beta.framework.android.util.GeneralUtils.isNullOrEmpty(itemDescription);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDescriptionIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read isNullOrEmpty(item.dateTo)
                itemDateToIsEmpty = beta.framework.android.util.GeneralUtils.isNullOrEmpty(itemDateTo);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemDateToIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read isNullOrEmpty(item.dateFrom) ? View.GONE : View.VISIBLE
            itemDateFromIsBlankViewVISIBLEViewGone = itemDateFromIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read isNullOrEmpty(item.description) ? View.GONE : View.VISIBLE
            itemDescriptionIsBlankViewVISIBLEViewGone = itemDescriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read isNullOrEmpty(item.dateTo) ? View.GONE : View.VISIBLE
            itemDateToIsBlankViewVISIBLEViewGone = itemDateToIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            // read item.medicine.imageBox == null
            itemMedicineImageBoxIsNull = itemMedicineImageBox == null;
        if((dirtyFlags & 0x5L) != 0) {
            if(itemMedicineImageBoxIsNull) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
        }


                    // read item.medicine.imageBox == null ? View.GONE : View.VISIBLE
                    itemMedicineImageBoxIsBlankViewGoneViewVISIBLE = (itemMedicineImageBoxIsNull) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read item.medicine.imageBox == null ? View.VISIBLE : View.GONE
                    itemMedicineItemMedicineImageBoxImageBoxBlankViewGoneViewVISIBLE = (itemMedicineImageBoxIsNull) ? android.view.View.VISIBLE : android.view.View.GONE;

        }
        // safeUnbox turns a null Boolean into false, so a null showDelete hides the delete button.
        boolean showDeleteSafeUnbox = false;
        // Runs when the delete flag changed or a full refresh is pending, for example dirtyFlags
        // 0x2 or 0x4 but not 0x1 alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(showDelete)
                showDeleteSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showDelete);
            if((dirtyFlags & 0x6L) != 0) {
                if(showDeleteSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(showDelete) ? View.VISIBLE : View.GONE
                showDeleteViewGoneViewVISIBLE = (showDeleteSafeUnbox) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each view write is gated by the same mask as its computation. setShowDelete alone never
        // touches the drug rows, and setItem alone never touches the delete button.
        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteButton.setVisibility(showDeleteViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The two image views are exclusive. A null imageBox shows drugImage and hides
            // drugImageReal. Any non-null value, even an empty string, does the reverse and is
            // handed to setImageUri.
            this.drugImage.setVisibility(itemMedicineItemMedicineImageBoxImageBoxBlankViewGoneViewVISIBLE);
            this.drugImageReal.setVisibility(itemMedicineImageBoxIsBlankViewGoneViewVISIBLE);
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.setImageUri(this.drugImageReal, itemMedicineImageBox);
            // Each schedule value shares one visibility with its title view, so both disappear
            // together whenever isNullOrEmpty reports that value as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drugScheduleEndTextView, itemDateTo);
            this.drugScheduleEndTextView.setVisibility(itemDateToIsBlankViewVISIBLEViewGone);
            this.drugScheduleEndTitle.setVisibility(itemDateToIsBlankViewVISIBLEViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drugScheduleStartTextView, itemDateFrom);
            this.drugScheduleStartTextView.setVisibility(itemDateFromIsBlankViewVISIBLEViewGone);
            this.drugScheduleStartTitle.setVisibility(itemDateFromIsBlankViewVISIBLEViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drugScheduleTextView, itemDescription);
            this.drugScheduleTextView.setVisibility(itemDescriptionIsBlankViewVISIBLEViewGone);
            this.drugScheduleTitle.setVisibility(itemDescriptionIsBlankViewVISIBLEViewGone);
            // The title has no visibility rule and is always written, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drugTitle, itemMedicineFullTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): showDelete
        flag 2 (0x4L): null
        flag 3 (0x8L): isNullOrEmpty(item.dateTo) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): isNullOrEmpty(item.dateTo) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): safeUnbox(showDelete) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(showDelete) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isNullOrEmpty(item.dateFrom) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): isNullOrEmpty(item.dateFrom) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): isNullOrEmpty(item.description) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): isNullOrEmpty(item.description) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): item.medicine.imageBox == null
        flag 12 (0x1000L): item.medicine.imageBox == null
        flag 13 (0x2000L): item.medicine.imageBox == null
        flag 14 (0x4000L): item.medicine.imageBox == null
    flag mapping end*/
}
