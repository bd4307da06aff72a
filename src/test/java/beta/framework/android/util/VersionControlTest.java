/*
 * Checks compareVersions on pairs of version strings, and checks checkVersion against the real app
 * version, counting update notices in the Robolectric application's broadcast list.
 */
package beta.framework.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import beta.framework.android.FrameworkLoader;

/**
 * The minimum-version check the app runs against the server's version (the app's own version is
 * the manifest's versionName).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionControlTest {

    @Test
    public void compareVersionsIsTrueOnlyWhenFirstIsNewer() {
        // Parts compare as numbers, so 10 beats 9.
        assertTrue(VersionControl.compareVersions("1.10", "1.9"));
        // When one version is a prefix of the other, only the longer one is newer.
        assertFalse(VersionControl.compareVersions("1.2", "1.2.1"));
        assertTrue(VersionControl.compareVersions("1.2.1", "1.2"));
        assertFalse(VersionControl.compareVersions("2.0.0", "2.0.0"));
        assertFalse(VersionControl.compareVersions("0.9", "1.0"));
        // A part that is not a number counts as not newer.
        assertFalse(VersionControl.compareVersions("x.1", "1.0"));
    }

    @Test
    public void checkVersionStoresMinimumAndBroadcastsOnlyWhenAppIsTooOld() {
        // init must run first so that getContext and getAppVersion return the test application and
        // its version.
        FrameworkLoader.init(ApplicationProvider.getApplicationContext());
        Application app = (Application) FrameworkLoader.getContext();
        String appVersion = FrameworkLoader.getAppVersion();

        // A minimum equal to the app's own version passes and sends nothing.
        assertTrue(VersionControl.checkVersion(appVersion));
        assertFalse(VersionControl.isVersionInvalid());
        assertEquals(0, updateBroadcasts(app));

        assertFalse(VersionControl.checkVersion("999.0"));
        assertEquals("999.0", SharedPreferencesManager.getMinAppVersion());
        assertTrue(VersionControl.isVersionInvalid());
        // The count covers every broadcast sent so far, so 1 means one broadcast for both calls
        // together.
        assertEquals(1, updateBroadcasts(app));
    }

    private static int updateBroadcasts(Application app) {
        List<Intent> intents = shadowOf(app).getBroadcastIntents();
        int n = 0;
        // Only intents with this action count; other broadcasts are ignored.
        for (Intent i : intents) if ("broadcast_update_app_version".equals(i.getAction())) n++;
        return n;
    }
}
