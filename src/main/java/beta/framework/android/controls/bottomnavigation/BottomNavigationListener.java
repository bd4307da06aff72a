/*
 * Bottom-navigation click handler that asks the navigation controller to load the tapped item's
 * screen, passing null as the second argument.
 */
package beta.framework.android.controls.bottomnavigation;

import beta.framework.android.controls.screencontrols.NavigationController;

public class BottomNavigationListener implements NavigationItemClickListener {

    private NavigationController.NavigationControllerInterface controllerInterface;

    public BottomNavigationListener(NavigationController.NavigationControllerInterface controllerInterface) {
        this.controllerInterface = controllerInterface;
    }

    @Override
    public void click(NavigationItem item) {
        // Skips the click when no controller was given or the item has no screen; item itself must
        // not be null.
        if (controllerInterface != null && item.getScreen() != null) {
            controllerInterface.loadScreen(item.getScreen(), null);
        }
    }

    /**
     * A repeated click on an item is ignored.
     */
    @Override
    public void repeatClick(NavigationItem item) {

    }
}
