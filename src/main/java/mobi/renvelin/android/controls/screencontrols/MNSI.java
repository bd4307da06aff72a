/*
 * Returns VERSION_UPDATE as the override for any navigation while VersionControl reports an
 * invalid version, and null otherwise; the source screen itself is never examined.
 */
package mobi.renvelin.android.controls.screencontrols;

import beta.framework.android.controls.screencontrols.NavigationScreenInterceptor;
import beta.framework.android.controls.screencontrols.ScreenI;
import beta.framework.android.util.VersionControl;

public class MNSI implements NavigationScreenInterceptor
{
    @Override
    public ScreenI getOverridedScreen(ScreenI sourceScreen)
    {
        if(VersionControl.isVersionInvalid())
            return Screen.VERSION_UPDATE;

        return null;
    }
}
