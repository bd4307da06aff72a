/*
 * Binds a document preview page: an Image from the register view model goes to an image view
 * through loadImage, and a DocumentExamplePage's translated title goes to a text view. setImage
 * sets bit 0, setPageExample sets bit 1, and invalidateAll sets bit 2. executeBindings copies the
 * flags and both variables under the lock. It then updates the image only for bit 0 or 2 and the
 * title only for bit 1 or 2, so changing one variable leaves the other view as it is.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.model.entities.DocumentExamplePage;

@SuppressWarnings("unchecked")
public class ItemDocPreviewBindingImpl extends ItemDocPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view needs lookup by id; all three views are found through binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout container;

    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView pageImage;

    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView pageTitle;
    /**
     * All bits set, so pending bindings are reported until invalidateAll narrows the value to bit
     * 2.
     */
    private long mDirtyFlags = -1L;

    public ItemDocPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {

        // Three slots: the root at 0, the image at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDocPreviewBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.pageImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.pageImage.setTag(null);
        this.pageTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.pageTitle.setTag(null);

        setRootTag(root);
        // The first pass runs with both variables null, so loadImage receives null and the title
        // is cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 alone passes both the 0b101 and the 0b110 tests, so a full pass rewrites both
            // views.
            mDirtyFlags = 0b100;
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
        // Ids 10 and 14 match the notifyPropertyChanged calls in setImage and setPageExample; any
        // other id returns false.
        if (10 == variableId) {

            setImage((mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.Image) variable);
        } else if (14 == variableId) {

            setPageExample((DocumentExamplePage) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImage(@Nullable mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.Image image) {

        this.mImage = image;
        synchronized (this) {

            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPageExample(@Nullable DocumentExamplePage pageExample) {

        this.mPageExample = pageExample;
        synchronized (this) {

            // Kept apart from the image bit, so a new page example rewrites only the title.
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The local field count is 0, so there is no observed field to react to.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel.Image image = null;
        DocumentExamplePage pageExample = null;
        mobi.renvelin.android.model.entities.DocumentExamplePageTranslation pageExampleTranslation = null;
        java.lang.String pageExampleTranslationTitle = null;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            // Both variables are read in the same locked section as the flag copy; a setter that
            // runs after this point sets its bit again, so the next pass picks up its value.
            image = mImage;
            pageExample = mPageExample;
        }


        if ((dirtyFlags & 0b110) != 0) {


            // A null page example or translation leaves the title null, which clears the text.
            if (pageExample != null) {

                // read pageExample.translation
                pageExampleTranslation = pageExample.getTranslation();
            }


            if (pageExampleTranslation != null) {

                // read pageExample.translation.title
                pageExampleTranslationTitle = pageExampleTranslation.getTitle();
            }
        }
        // For example, setPageExample alone leaves 0b010, which fails this 0b101 test, so the
        // image is not loaded again.
        if ((dirtyFlags & 0b101) != 0) {

            // The Image is passed on even when it is null.
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.loadImage(this.pageImage, image);
        }
        if ((dirtyFlags & 0b110) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTitle, pageExampleTranslationTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): pageExample
        flag 2 (0x4L): null
    flag mapping end*/
}
