/*
 * Shared constants: network timeouts, bundle and broadcast keys, request codes for media pickers
 * and permission prompts, permission groups, and time-unit conversions.
 */
package beta.framework.android.constants;

import android.Manifest;

public final class Constants {

    /**
     * Both timeouts are 30, because READ_TIMEOUT is defined from CONNECT_TIMEOUT, so changing the
     * first changes both.
     */
    public static final Integer CONNECT_TIMEOUT = 30;
    public static final Integer READ_TIMEOUT = CONNECT_TIMEOUT;

    public static final String BUNDLE_EXTRAS = "bundle_extras";
    public static final String ARGS_EXAMPLE = "args_example";
    public static final String BROADCAST_ACTION_LOGOUT = "broadcast_action_logout";
    public static final String BROADCAST_ACTION_UPDATE_APP_VERSION = "broadcast_update_app_version";

    /**
     * Request codes 100 to 108 each tag one picker flow; keep them distinct from one another and
     * from the permission codes from 1000 upward.
     */
    public static final int CHOOSE_PHOTO = 100;
    public static final int TAKE_PHOTO = 101;
    public static final int CHOOSE_VIDEO = 102;
    public static final int RECORD_VIDEO = 103;
    public static final int CHOOSE_FILE = 104;
    public static final int CHOOSE_AUDIO = 105;
    public static final int CHOOSE_PHOTO_CUSTOM = 106;
    public static final int CHOOSE_VIDEO_CUSTOM = 107;
    public static final int CHOOSE_MEDIA_CUSTOM = 108;

    //request permissions
    public static final int REQUEST_CAMERA_PERMISSION = 1000;
    /**
     * Permission request codes continue from the camera code at 1000.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 1001;
    public static final int REQUEST_CAMERA_VIDEO_PERMISSION = 1002;
    public static final int REQUEST_STORAGE_VIDEO_PERMISSION = 1003;
    public static final int REQUEST_STORAGE_FILE_PERMISSION = 1004;
    public static final int REQUEST_STORAGE_AUDIO_PERMISSION = 1005;

    /**
     * Both location permissions, so they can be requested together.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;

    public static final String ACCESS_NETWORK_STATE = Manifest.permission.ACCESS_NETWORK_STATE;

    /**
     * Same two storage permissions as STORAGE_PERMISSIONS plus the camera, for a single combined
     * request.
     */
    public static final String[] CAMERA_AND_STORAGE_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    /**
     * Average year length in days; DAYS_IN_MONTH is a flat 30.
     */
    public static final float DAYS_IN_YEAR = 365.24f;
    public static final int DAYS_IN_MONTH = 30;
    public static final int MINUTES_IN_HOUR = 60;
    public static final int SECONDS_IN_MINUTE = 60;
    public static final int HOURS_IN_DAY = 24;

    public static final int MILLISECONDS_IN_SECOND = 1000;
    /**
     * About 365.24 days of 86,400,000 ms each.
     */
    public static final long MILLISECONDS_IN_YEAR = 31556735156L;
    /**
     * 30 days × 86,400,000 ms = 2,592,000,000.
     */
    public static final long MILLISECONDS_IN_MONTH = 2592000000L;
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000, computed in int and then widened; this fits in int
     * (maximum about 2.1 billion), so it does not overflow.
     */
    public static final long MILLISECONDS_IN_DAY = (long) (MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE * MINUTES_IN_HOUR * HOURS_IN_DAY);
    public static final long MILLISECONDS_IN_HOUR = (long) (MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE * MINUTES_IN_HOUR);
    public static final long MILLISECONDS_IN_MINUTE = (long) (MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE);

}
