/*
 * Two int codes, 1301 for images and 1302 for video, told apart only by value.
 */
package mobi.renvelin.android.constants;

public class MediaType {
    public static final int MEDIA_IMGS  = 1301;
    public static final int MEDIA_VIDEO = 1302;
}
