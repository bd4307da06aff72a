/*
 * Two fixed integer request codes with distinct values.
 */
package beta.framework.android.gallery;

public class RequestConstants {
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 1111;
    public static final int REQUEST_APP_SETTINGS = 1234;
}
