/*
 * Clears session state: the cart of the attached main activity, the quiz and discussion managers,
 * the repositories, SPManager and the token refresher, then sends the framework's logout intent.
 */
package mobi.renvelin.android.utils;

import androidx.lifecycle.ViewModelProvider;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.repository.MaterialRepository;
import mobi.renvelin.android.repository.Repository;
import mobi.renvelin.android.ui.screens.MainActivity;
import mobi.renvelin.android.ui.screens.shop.ShopCartViewModel;

/**
 * Handles all the logout logic.
 */
public class Logout {
    /**
     * Set by attachActivity; when null, logout skips the cart reset and the activity callback.
     */
    private static MainActivity currentActivity;

    public static boolean logout() {
        if (currentActivity != null) {
            // A provider scoped to the activity returns the cart instance shared within that
            // activity, so the reset reaches that shared instance.
            ShopCartViewModel shopCartViewModel = new ViewModelProvider(currentActivity).get(ShopCartViewModel.class);
            shopCartViewModel.setPreorderLoaded(false);
            shopCartViewModel.cart.clear();

            if (currentActivity != null) {
                currentActivity.logout();
            }
        }

        QuizManager.INSTANCE.clear();
        DiscussionManager.INSTANCE.clear();
        MaterialRepository.getInstance().logout(null);
        SPManager.logout();
        Repository.get().logout();
        AppLoader.getTokenRefresher().logout();
        beta.framework.android.util.Logout.sendLogoutIntent();

        return true;
    }

    public static void attachActivity(MainActivity activity) {
        currentActivity = activity;
    }

    public static void detachActivity(MainActivity activity) {
        // Only the attached activity can clear the field, so a finishing old activity does not
        // drop a newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
