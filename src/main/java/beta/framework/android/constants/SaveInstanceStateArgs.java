/*
 * Bundle key for keeping a temporary photo URI in saved instance state.
 */
package beta.framework.android.constants;

public class SaveInstanceStateArgs {

    public static final String BUNDLE_KEY_TEMP_PHOTO_URI = "bundle_key_min_app_version";

}
