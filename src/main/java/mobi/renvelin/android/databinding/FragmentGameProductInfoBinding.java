/*
 * Abstract base binding for the fragment_game_product_info layout that exposes its views as public
 * fields, including a LollipopFixedWebView for the description, and holds one bindable GameTest.
 * The subclass implements setGameTest, which stores the value and schedules a rebind. The static
 * inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_game_product_info, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import mobi.renvelin.android.model.entities.game.GameTest;
import mobi.renvelin.android.ui.views.LollipopFixedWebView;

public abstract class FragmentGameProductInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView appCompatImageView5;
    @NonNull
    public final AppCompatTextView appCompatTextView52;
    @NonNull
    public final AppCompatImageView backButton;
    /**
     * The bindings themselves never write into this web view; callers fill it directly.
     */
    @NonNull
    public final LollipopFixedWebView descriptionWebView;
    /**
     * Its translation supplies the logo and title that the subclass shows.
     */
    @Bindable
    protected GameTest mGameTest;

    /**
     * The view arguments are the ones mapBindings located, passed in the order of these
     * parameters.
     */
    protected FragmentGameProductInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView appCompatImageView5,
        AppCompatTextView appCompatTextView52, AppCompatImageView backButton,
        LollipopFixedWebView descriptionWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView5 = appCompatImageView5;
        this.appCompatTextView52 = appCompatTextView52;
        this.backButton = backButton;
        this.descriptionWebView = descriptionWebView;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind; null is allowed and
     * leaves the logo and title bound to null.
     */
    public abstract void setGameTest(@Nullable GameTest gameTest);

    @Nullable
    public GameTest getGameTest() {
        return mGameTest;
    }

    /**
     * Inflates the layout under an optional parent; attachToRoot has the usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static FragmentGameProductInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGameProductInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGameProductInfoBinding>inflateInternal(inflater, R.layout.fragment_game_product_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the parent's layout parameters are not
     * applied.
     */
    @NonNull
    public static FragmentGameProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGameProductInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentGameProductInfoBinding>inflateInternal(inflater, R.layout.fragment_game_product_info, null, false, component);
    }

    /**
     * Wraps an already inflated view; the cast assumes it came from fragment_game_product_info.
     */
    public static FragmentGameProductInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGameProductInfoBinding)bind(component, view, R.layout.fragment_game_product_info);
    }
}
