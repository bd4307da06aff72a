/*
 * Sends the back press to the today screen when a navigation controller is available, and falls
 * back to the parent handling only when there is none.
 */
package mobi.renvelin.android.ui.base;

import mobi.renvelin.android.controls.screencontrols.Screen;

public abstract class NavigationBaseFragment<VH extends MainBaseFragment.ViewHolder> extends MainBaseFragment<VH> {


    @Override
    public boolean handleBackPressed() {
        // Returning true marks the press as consumed, so the parent's back handling does not run
        // after the screen switch.
        if (getNavigationControllerInterface() != null) {
            getNavigationControllerInterface().loadScreen(Screen.TODAY, null);
            return true;
        }
        return super.handleBackPressed();
    }
}
