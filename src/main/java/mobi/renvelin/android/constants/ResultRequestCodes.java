/*
 * Holds the single request code 200 under REQUEST_CHECK_SETTINGS.
 */
package mobi.renvelin.android.constants;

public class ResultRequestCodes {
    public static final int REQUEST_CHECK_SETTINGS = 200;
}
