/*
 * Fills the game-over screen from three inputs: success chooses the result icon and title string,
 * score becomes the score text, and the question's points are formatted into the correct-answers
 * line. Each setter records its own dirty bit (score 0x1, success 0x2, question 0x4) and requests
 * a rebind, and invalidateAll sets 0x8. executeBindings takes and clears the bits under the lock,
 * then recomputes and applies only the groups whose masks match, so changing the score alone
 * leaves the icon and other texts untouched. No observable objects are registered, so
 * onFieldChange always returns false.
 */
package mobi.renvelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.renvelin.android.R;

public class FragmentGameOverBindingImpl extends FragmentGameOverBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: root 0, title 1, result icon 2, score 3, correct-answers text 4; the three views
        // with ids take 5 to 7, giving 8 slots.
        sViewsWithIds.put(R.id.appCompatTextView54, 5);
        sViewsWithIds.put(R.id.appCompatImageView12, 6);
        sViewsWithIds.put(R.id.backButton, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView resultIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView scoreText;

    private long mDirtyFlags = -1L;

    public FragmentGameOverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGameOverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-object slots, since none of the inputs is watched for changes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.appCompatTextView52.setTag(null);
        this.appCompatTextView56.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.resultIcon.setTag(null);
        this.scoreText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside each of the masks 0x9, 0xa and 0xc, so a full invalidation
                // recomputes every group.
                mDirtyFlags = 0x8L;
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
        // Ids 18, 22 and 15 map to score, success and question; any other id returns false.
        if (18 == variableId) {
            setScore((Integer) variable);
        }
        else if (22 == variableId) {
            setSuccess((Boolean) variable);
        }
        else if (15 == variableId) {
            setQuestion((mobi.renvelin.android.model.entities.game.GameTestQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(@Nullable Integer Score) {
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSuccess(@Nullable Boolean Success) {
        this.mSuccess = Success;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setQuestion(@Nullable mobi.renvelin.android.model.entities.game.GameTestQuestion Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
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
        java.lang.Integer score = mScore;
        java.lang.Object questionPoints = null;
        java.lang.String javaLangStringBuilderAppendJavaLangObject = null;
        boolean success = false;
        java.lang.String appCompatTextView52AndroidStringGameOverFailedTitleAppCompatTextView52AndroidStringGameOverSuccessTitle = null;
        java.lang.Boolean success1 = null;
        android.graphics.drawable.Drawable resultIconDrawable = null;
        android.content.res.Resources appCompatTextView56Resources = null;
        java.lang.String appCompatTextView56AndroidStringGameCorrectAnswersOfAppCompatTextView56Resources = null;
        mobi.renvelin.android.model.entities.game.GameTestQuestion question = mQuestion;

        // Mask 0x9 is the score bit or a full invalidation. String concatenation turns a score of
        // 7 into "7" and a null score into "null".
        if ((dirtyFlags & 0x9L) != 0) {



                // read "" + score
                javaLangStringBuilderAppendJavaLangObject = ("" + score);
        }
        // Mask 0xa is the success bit or a full invalidation. safeUnbox turns null into false, so
        // a null success gives the red icon and the failed title.
        if ((dirtyFlags & 0xaL) != 0) {



                // read success
                success1 = mSuccess;


                // read androidx.databinding.ViewDataBinding.safeUnbox(success)
                success = androidx.databinding.ViewDataBinding.safeUnbox(success1);
            if((dirtyFlags & 0xaL) != 0) {
                if(success) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read success ? @drawable/ic_game_green : @drawable/ic_game_red
                resultIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(resultIcon.getContext(), ((success) ? (R.drawable.ic_game_green) : (R.drawable.ic_game_red)));
                // read success ? @string/game_over_success_title : @string/game_over_failed_title
                appCompatTextView52AndroidStringGameOverFailedTitleAppCompatTextView52AndroidStringGameOverSuccessTitle = ((success) ? (appCompatTextView52.getResources().getString(R.string.game_over_success_title)) : (appCompatTextView52.getResources().getString(R.string.game_over_failed_title)));
        }
        // Mask 0xc is the question bit or a full invalidation; a null question passes null as the
        // format argument.
        if ((dirtyFlags & 0xcL) != 0) {



                if (question != null) {
                    // read question.points
                    questionPoints = question.getPoints();
                }
                appCompatTextView56Resources = appCompatTextView56.getResources();
                // read @string/game_correct_answers_of
                appCompatTextView56AndroidStringGameCorrectAnswersOfAppCompatTextView56Resources = appCompatTextView56Resources.getString(R.string.game_correct_answers_of, questionPoints);
        }
        // Title and icon depend only on success, so they are applied together under the same mask.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView52, appCompatTextView52AndroidStringGameOverFailedTitleAppCompatTextView52AndroidStringGameOverSuccessTitle);
            mobi.renvelin.android.ui.base.databinding.DataBindingAdapters.setImageDrawable(this.resultIcon, resultIconDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appCompatTextView56, appCompatTextView56AndroidStringGameCorrectAnswersOfAppCompatTextView56Resources);
        }
        // Score text is written only when the score bit or a full invalidation was pending.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, javaLangStringBuilderAppendJavaLangObject);
        }
    }
}
