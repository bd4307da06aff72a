/*
 * Turns an exception into its stack-trace text behind a fixed prefix and hands it to sout.
 */
package mobi.renvelin.android.ui.screens.rate;

import android.util.Log;

public class Utils {
    public static final boolean IS_TRIAL = false;

    public static void getErrors(final Exception e) {
        String s = "Robin ::" + Log.getStackTraceString(e);
        sout("" + s);
    }

    public static void sout(final String msg) {
    }

}
