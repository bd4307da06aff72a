/*
 * Groups the camera and audio-recording permissions into one array and defines request codes 1005,
 * 1015 and 1016.
 */
package mobi.renvelin.android.constants;

public class Permissions {

    public static String[] VIDEO_AND_AUDIO_PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO
    };

    public static final int REQUEST_LOCATION_PERMISSION = 1005;
    public static final int REQUEST_VIDEO_AND_AUDIO_PERMISSIONS = 1015;
    /**
     * The auto-call variant has its own code, so its result can be told apart from the plain
     * video-and-audio request.
     */
    public static final int REQUEST_VIDEO_AND_AUDIO_PERMISSIONS_AUTO_CALL = 1016;

}
