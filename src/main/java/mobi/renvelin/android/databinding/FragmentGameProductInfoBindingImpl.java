/*
 * Shows a GameTest's translated logo and title in an image view and a text view, while the back
 * button and description web view are only exposed. setGameTest sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and clears both under the lock, then walks gameTest to its
 * translation and reads the title and logo, passing the logo to DataBindingAdapters.setImageUri
 * and the title to the text adapter. No observable objects are registered, so onFieldChange always
 * returns false.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

public class FragmentGameProductInfoBindingImpl extends FragmentGameProductInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: root 0, title 1, logo image 2; the back button and web view take 3 and 4, giving
        // 5 slots.
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.descriptionWebView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentGameProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGameProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-object slots; the views come from slots 2, 1, 3 and 4 in constructor
        // order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (mobi.renvelin.android.ui.views.LollipopFixedWebView) bindings[4]
            );
        this.appCompatImageView5.setTag(null);
        this.appCompatTextView52.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask used by executeBindings, so a full invalidation
                // rebinds both views.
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
        // 8 is the id of the gameTest variable; any other id returns false.
        if (8 == variableId) {
            setGameTest((mobi.renvelin.android.model.entities.game.GameTest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameTest(@Nullable mobi.renvelin.android.model.entities.game.GameTest GameTest) {
        this.mGameTest = GameTest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mobi.renvelin.android.model.entities.game.GameTest gameTest = mGameTest;
        java.lang.String gameTestTranslationTitle = null;
        java.lang.String gameTestTranslationLogo = null;
        mobi.renvelin.android.model.entities.game.GameTestTranslation gameTestTranslation = null;

        // A null gameTest or a null translation leaves both the title and the logo null rather
        // than failing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gameTest != null) {
                    // read gameTest.translation
                    gameTestTranslation = gameTest.getTranslation();
                }


                if (gameTestTranslation != null) {
                    // read gameTest.translation.title
                    gameTestTranslationTitle = gameTestTranslation.getTitle();
                    // read gameTest.translation.logo
                    gameTestTranslationLogo = gameTestTranslation.getLogo();
                }
        }
        // The logo and title are always applied together, since both come from the same
        // translation.
        if ((dirtyFlags & 0x3L) != 0) {

            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.setImageUri(this.appCompatImageView5, gameTestTranslationLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView52, gameTestTranslationTitle);
        }
    }
}
