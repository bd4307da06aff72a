/*
 * Binds fragment_game_instructions and writes the question's translated title into the text view
 * in slot 1. setQuestion and setTestPassed each store a value, set their own bit (0x1 and 0x2)
 * under a lock and request a rebind; invalidateAll sets 0x4. executeBindings copies and clears the
 * bits, then updates the title when the question bit or the refresh bit is set.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_game_instructions.
 */
public class FragmentGameInstructionsBindingImpl extends FragmentGameInstructionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are 0 for the root, 1 for the title text view, 2 for the back button and 3 for
        // the play button, four in all as passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mobi.renvelin.android.R.id.backButton, 2);
        sViewsWithIds.put(mobi.renvelin.android.R.id.playButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentGameInstructionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGameInstructionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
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
        // Ids 15 and 24 route to the question and testPassed setters; any other id is refused with
        // false.
        if (15 == variableId) {
            setQuestion((mobi.renvelin.android.model.entities.game.GameTestQuestion) variable);
        }
        else if (24 == variableId) {
            setTestPassed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable mobi.renvelin.android.model.entities.game.GameTestQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setTestPassed(@Nullable java.lang.Boolean TestPassed) {
        this.mTestPassed = TestPassed;
        synchronized(this) {
            // testPassed uses its own bit, 0x2, which lies outside the 0x5 mask checked in
            // executeBindings, so setting it alone rewrites no view here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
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
        mobi.renvelin.android.model.entities.game.GameTestQuestion question = mQuestion;
        java.lang.Boolean testPassed = mTestPassed;
        // Mask 0x5 means a question change (0x1) or a full refresh (0x4). For example, after
        // setTestPassed(true) only 0x2 is set, 0x2 & 0x5 is 0 and the title stays; after
        // setQuestion(q) the title becomes q's translated title, and a null question clears it.
        if ((dirtyFlags & 0x5L) != 0) {
            // A non-null question must have a non-null translation, or getTitle is called on null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, question == null ? null : question.getTranslation().getTitle());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
