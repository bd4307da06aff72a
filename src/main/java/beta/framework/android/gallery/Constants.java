/*
 * String keys shared by the gallery screens for bundle and intent extras, such as the media type
 * and the picked-photo result.
 */
package beta.framework.android.gallery;

public class Constants {

	public final static String TYPE_ARGS = "type_args";
	public final static String BUNDLE_EXTRAS = "bundle_extras";
	public final static String GALLERY_DATA = "gallery_data";
	public static final String ALBUM_POS_ARGS = "album_pos_args";
}
