/*
 * Contract for a pair of version strings, one for each mobile platform.
 */
package beta.framework.android.api.models;

public interface VersionsI {

    String getAndroid();

    String getIos();

}
