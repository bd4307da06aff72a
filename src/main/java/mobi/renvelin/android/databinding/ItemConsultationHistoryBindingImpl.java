/*
 * Binds one consultation-history row: a ConsultationConclusion given through setItem or
 * setVariable becomes the author's full name, the creation date and the medical report text.
 * Setters record a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the lock, walks the item's nested getters with a null check at each step, and
 * writes all three texts. Bit 0 marks a new item and bit 1 a full invalidation, and either bit
 * triggers the same three writes.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

@SuppressWarnings("unchecked")
public class ItemConsultationHistoryBindingImpl
        extends ItemConsultationHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has an id but no bound expression, so it is listed here to be placed at
        // slot 4 of the bindings array; the root takes slot 0 and the bound texts take slots 1 to
        // 3.
        sViewsWithIds.put(R.id.appCompatImageView11, 4);
    }

    @NonNull
    private final android.widget.FrameLayout container;

    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView medicalReportView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ItemConsultationHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                              @NonNull View root) {

        // Collects the 5 tagged or listed views of the inflated tree into one array, in the slot
        // order that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemConsultationHistoryBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The tags served only to locate the views, so they are cleared once the views are stored.
        this.appCompatTextView23.setTag(null);
        this.appCompatTextView24.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.medicalReportView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.medicalReportView.setTag(null);

        setRootTag(root);
        // Queues a first pass even if no item is ever set; with a null item all three views
        // receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs, because bit 1 alone already selects every update in
            // executeBindings, so a pending item bit needs no keeping.
            mDirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 12 is the same id that setItem reports through notifyPropertyChanged; any other id
        // returns false so the caller learns the variable is not part of this layout. An object of
        // another type under id 12 fails the cast with a ClassCastException.
        if (12 == variableId) {

            setItem((mobi.renvelin.android.model.entities.ConsultationConclusion) variable);
            variableSet = true;
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable mobi.renvelin.android.model.entities.ConsultationConclusion item) {

        this.mItem = item;
        synchronized (this) {

            // Set under the same monitor that executeBindings uses to read and zero the flags, so
            // an update that races with a pass is either consumed by it or left for the next one.
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The constructor passes a local field count of 0, so there are no observed fields and
        // every change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {

            // Taking a copy and zeroing the field lets setters called during this pass mark new
            // work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Long itemCreatedAt = null;
        java.lang.String userFullName = null;
        java.lang.String itemMedicalReport = null;
        mobi.renvelin.android.model.entities.ConsultationConclusion item = mItem;
        mobi.renvelin.android.model.entities.User itemProfileUser = null;
        mobi.renvelin.android.model.response.ProfileResponse.Profile itemProfile = null;

        // For example, setItem alone leaves 0b01 and invalidateAll leaves 0b10; both pass this
        // 0b11 test.
        if ((dirtyFlags & 0b11) != 0) {

            if (item != null) {

                // read item.createdAt
                itemCreatedAt = item.getCreatedAt();
                // read item.profile
                itemProfile = item.getProfile();
                // read item.medical_report
                itemMedicalReport = item.getMedical_report();
            }


            // A null item, profile or user leaves the later values null, so an item without a
            // profile still shows its date and report with an empty name.
            if (itemProfile != null) {

                // read item.profile.user
                itemProfileUser = itemProfile.getUser();
            }


            if (itemProfileUser != null) {

                // read item.profile.user.fullName
                userFullName = itemProfileUser.getFullName();
            }
        }
        if ((dirtyFlags & 0b11) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView23, userFullName);
            // setDateToText receives the boxed Long, which is null when there is no item.
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.setDateToText(this.appCompatTextView24, itemCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.medicalReportView, itemMedicalReport);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
