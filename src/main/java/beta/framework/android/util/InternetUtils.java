package beta.framework.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import beta.framework.android.FrameworkLoader;

/**
 * Reports connectivity through the legacy per-type NetworkInfo API. Every check returns false
 * while FrameworkLoader has no context.
 */
public class InternetUtils {

    private static ConnectivityManager connectivityManager = null;

    /**
     * Lazily caches the service. It stays null until a context is available, so each later call
     * tries again.
     */
    private static ConnectivityManager getConnectivityManagerInstance() {
        if (connectivityManager == null) {
            synchronized (InternetUtils.class) {
                if (connectivityManager == null && FrameworkLoader.getContext() != null) {
                    connectivityManager = (ConnectivityManager) FrameworkLoader.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                }
            }
        }
        return connectivityManager;
    }

    /**
     * True when wifi is on, false when it's not
     *
     * @return Boolean.TRUE wifi is active otherwise false
     */
    public static boolean isWiFiEnabled() {
        if (getConnectivityManagerInstance() == null) {
            return false;
        }
        NetworkInfo wifi = getConnectivityManagerInstance().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi == null) {
            return false;
        }
        return wifi.isConnected();
    }

    /**
     * True when mobile data is on, false when it's not
     *
     * @return True mobile data is active or false when it's not
     */
    public static boolean isCellularNetworkEnabled() {
        if (getConnectivityManagerInstance() == null) {
            return false;
        }
        NetworkInfo mobile = getConnectivityManagerInstance().getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile == null) {
            return false;
        }
        return mobile.isConnected();
    }

    /**
     * @return True when wifi or mobile data is on, false when both are off
     */
    public static boolean isAnyNetworkEnabled() {
        // Only Wi-Fi and mobile are considered; other transports such as ethernet are not.
        return isCellularNetworkEnabled() || isWiFiEnabled();
    }
}
