/*
 * A navigation entry exposes the screen it opens, which may be null.
 */
package beta.framework.android.controls.bottomnavigation;

import beta.framework.android.controls.screencontrols.ScreenI;

public interface NavigationItem {

    ScreenI getScreen();

}
