/*
 * Abstract base binding for the fragment_game_splash layout that exposes an image, a back button
 * and a progress bar as public fields and holds a bindable GameViewModel. The subclass implements
 * setVm, which stores the view model and schedules a rebind, while getVm returns the stored field.
 * The static inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_game_splash, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package mobi.renvelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.screens.game.GameViewModel;

public abstract class FragmentGameSplashBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView appCompatImageView14;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Holds the last value passed to setVm, which may be null.
     */
    @Bindable
    protected GameViewModel mVm;

    /**
     * _localFieldCount is the number of observed-object slots the subclass registers; the views
     * are the ones mapBindings located.
     */
    protected FragmentGameSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView appCompatImageView14, AppCompatImageView backButton,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView14 = appCompatImageView14;
        this.backButton = backButton;
        this.progressBar = progressBar;
    }

    /**
     * Implementations store the view model, mark it dirty and request a rebind.
     */
    public abstract void setVm(@Nullable GameViewModel vm);

    @Nullable
    public GameViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates the layout under an optional parent; attachToRoot has the usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static FragmentGameSplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGameSplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGameSplashBinding>inflateInternal(inflater, R.layout.fragment_game_splash, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the parent's layout parameters are not
     * applied.
     */
    @NonNull
    public static FragmentGameSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGameSplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentGameSplashBinding>inflateInternal(inflater, R.layout.fragment_game_splash, null, false, component);
    }

    /**
     * Wraps an already inflated view; the cast assumes it came from fragment_game_splash.
     */
    public static FragmentGameSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameSplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGameSplashBinding)bind(component, view, R.layout.fragment_game_splash);
    }
}
