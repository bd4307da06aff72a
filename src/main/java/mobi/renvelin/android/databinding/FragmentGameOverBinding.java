/*
 * Abstract base binding for the fragment_game_over layout that exposes its views as public fields
 * and holds three bindable inputs: question, score and success. The subclass implements the
 * setters, each of which stores the value and schedules a rebind. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_game_over;
 * the overloads without a component use DataBindingUtil.getDefaultComponent(). Getters return the
 * stored field, so they reflect the last setter call even before the views are rebound.
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.game.GameTestQuestion;

public abstract class FragmentGameOverBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView appCompatImageView12;
    @NonNull
    public final AppCompatTextView appCompatTextView52;
    @NonNull
    public final AppCompatTextView appCompatTextView54;
    @NonNull
    public final AppCompatTextView appCompatTextView56;
    @NonNull
    public final AppCompatImageView backButton;
    /**
     * Its points value is formatted into the correct-answers text by the subclass.
     */
    @Bindable
    protected GameTestQuestion mQuestion;
    @Bindable
    protected Integer mScore;
    /**
     * A null value is treated as false when the icon and title are chosen.
     */
    @Bindable
    protected Boolean mSuccess;

    /**
     * _localFieldCount is the number of observed-object slots the subclass registers; the view
     * arguments are the ones located by mapBindings.
     */
    protected FragmentGameOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView appCompatImageView12, AppCompatTextView appCompatTextView52,
        AppCompatTextView appCompatTextView54, AppCompatTextView appCompatTextView56,
        AppCompatImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView12 = appCompatImageView12;
        this.appCompatTextView52 = appCompatTextView52;
        this.appCompatTextView54 = appCompatTextView54;
        this.appCompatTextView56 = appCompatTextView56;
        this.backButton = backButton;
    }

    /**
     * Implementations store the question, mark it dirty and request a rebind; passing null is
     * allowed.
     */
    public abstract void setQuestion(@Nullable GameTestQuestion question);

    @Nullable
    public GameTestQuestion getQuestion() {
        return mQuestion;
    }

    public abstract void setScore(@Nullable Integer score);

    @Nullable
    public Integer getScore() {
        return mScore;
    }

    public abstract void setSuccess(@Nullable Boolean success);

    @Nullable
    public Boolean getSuccess() {
        return mSuccess;
    }

    /**
     * Inflates the layout under an optional parent; attachToRoot has the usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static FragmentGameOverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGameOverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGameOverBinding>inflateInternal(inflater, R.layout.fragment_game_over, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the parent's layout parameters are not
     * applied to the root.
     */
    @NonNull
    public static FragmentGameOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGameOverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentGameOverBinding>inflateInternal(inflater, R.layout.fragment_game_over, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated; the cast assumes the view came from
     * fragment_game_over.
     */
    public static FragmentGameOverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameOverBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGameOverBinding)bind(component, view, R.layout.fragment_game_over);
    }
}
