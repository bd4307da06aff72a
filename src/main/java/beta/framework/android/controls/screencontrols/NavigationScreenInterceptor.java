package beta.framework.android.controls.screencontrols;

import androidx.fragment.app.FragmentTransaction;

/**
 * Hooks for NavigationController. Returning null from getOverridedScreen keeps the requested
 * screen. An overridden activity screen is never started for a result.
 */
public interface NavigationScreenInterceptor {
    /**
     * Allow user interception for fragment transition for custom animations
     *
     * @param fragmentTransaction fragment transaction for custom animation
     */
    default void onSetCustomAnimation(FragmentTransaction fragmentTransaction) {

    }

    /**
     * Allow user interception for fragment transition for override targeted fragment
     *
     * @param targetedScreen target screen to be intercepted
     * @return intercepted screen
     */
    default ScreenI getOverridedScreen(ScreenI targetedScreen) {
        return null;
    }
}
