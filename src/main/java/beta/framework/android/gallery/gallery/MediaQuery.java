/*
 * Holds the column lists that MediaController passes as projections to its MediaStore image and
 * video queries. The loaders find each column by name, so the order of the columns does not
 * matter. A column dropped from a list makes its lookup return -1, and reading that index then
 * throws inside the loader's try block.
 */
package beta.framework.android.gallery.gallery;

import android.provider.MediaStore;

public class MediaQuery {

    /**
     * The projection for all the photo columns we need.
     */
    public static final String[] PHOTOS_PROJECTION = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.ORIENTATION
    };

    /**
     * The projection for all the video columns we need.
     */
    public static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.BUCKET_ID,
            MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DATE_TAKEN,
            MediaStore.Video.VideoColumns.DURATION
    };
}
