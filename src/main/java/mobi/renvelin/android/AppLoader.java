/*
 * Sets up app-wide services when the Android process starts and keeps them in static fields that
 * other code reads through static getters. onCreate stores the application context, starts the
 * Branch referral SDK and the framework loader, and builds a token refresher whose callback saves
 * fresh session and chat tokens through SPManager or logs out on 401. The VC manager, data updater
 * and transport wrapper are created in onCreate, but each getter also creates its object while the
 * field is still null. getTokenRefresher has no such fallback and returns null until onCreate has
 * run.
 */
package mobi.renvelin.android;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.util.DebugUtil;
import beta.framework.android.util.TokenRefresher;

import io.branch.referral.Branch;

import java.util.ArrayList;

import mobi.renvelin.android.api.ApiV3;
import mobi.renvelin.android.calls.VCManager;
import mobi.renvelin.android.model.response.AccessTokenResponse;
import mobi.renvelin.android.repository.MaterialLocalRepository;
import mobi.renvelin.android.repository.dataupdaters.DataUpdater;
import mobi.renvelin.android.transport.TransportChannelWrapper;
import mobi.renvelin.android.utils.Logout;
import mobi.renvelin.android.utils.SPManager;

public class AppLoader extends MultiDexApplication {

    private static TokenRefresher tokenRefresher;
    private static VCManager vcManager;
    private static TransportChannelWrapper transportChannelWrapper;
    private static DataUpdater dataUpdater;

    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of the setup so that anything reading AppLoader.applicationContext
        // during the steps below finds it non-null.
        AppLoader.applicationContext = this;
        Branch.enableTestMode();
        Branch.getAutoInstance(this);
        FrameworkLoader.init(this);
        FrameworkLoader.enableVersionControl(true);
        FrameworkLoader.setLocale(getString(R.string.locale));
        DebugUtil.setDebug(true);
        MaterialLocalRepository.getInstance();

        // The refresher gets a refresh call that is built once here from the unauthenticated v3
        // API, with the refresh-token request SPManager holds at this moment.
        tokenRefresher = new TokenRefresher(
                ApiV3.getDefaultInstance().refreshToken(SPManager.getRefreshTokenRequest()),
                new TokenRefresher.TokenRefreshCallback() {
                    @Override
                    public <D> void onRefreshSuccess(D data) {
                        ArrayList<AccessTokenResponse.Item> item = null;
                        try {
                            // If data is not an ArrayList, the cast throws ClassCastException,
                            // which is caught here and leaves item null; element types are not
                            // checked until get(0) is used.
                            item = (ArrayList<AccessTokenResponse.Item>) data;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A failed cast or an empty list leaves the stored tokens unchanged;
                        // otherwise only the first item's tokens are saved.
                        if (item == null || item.isEmpty()) return;
                        SPManager.saveSessionTokens(item.get(0).getAccessToken(), item.get(0).getRefreshToken());
                        SPManager.saveChatToken(item.get(0).getChatToken());
                    }

                    @Override
                    public void onRefreshFailure(int code) {
                        // Only code 401 leads to logout; every other failure code is ignored here.
                        if (code == 401) Logout.logout();
                    }
                });
        vcManager = new VCManager();
        // Teleclinica is known only after the first API reply, so getDataUpdater() creates the
        // updater on demand when this check leaves it unset.
        if (FrameworkLoader.getTeleclinicaEnabled()) {
            dataUpdater = new DataUpdater();
        }
        createTransportWrapperChannel();
    }


    public static TokenRefresher getTokenRefresher() {
        return tokenRefresher;
    }

    /**
     * Lazily creates the manager if onCreate has not set it, so a call before startup still
     * returns an object.
     */
    public static VCManager getVcManager() {
        if (AppLoader.vcManager == null) {
            AppLoader.vcManager = new VCManager();
        }
        return vcManager;
    }

    /**
     * Creates the updater on demand when onCreate has not set it yet.
     */
    public static DataUpdater getDataUpdater() {
        if (AppLoader.dataUpdater == null) {
            AppLoader.dataUpdater = new DataUpdater();
        }
        return dataUpdater;
    }

    /**
     * Creates a wrapper only while the field is null, so calls from onCreate and from the getter
     * end up sharing one instance.
     */
    private static void createTransportWrapperChannel() {
        if (transportChannelWrapper == null) {
            synchronized (AppLoader.class) {
                transportChannelWrapper = new TransportChannelWrapper();
            }
        }
    }

    public static TransportChannelWrapper getTransportChannelWrapper() {
        createTransportWrapperChannel();
        return transportChannelWrapper;
    }

}
