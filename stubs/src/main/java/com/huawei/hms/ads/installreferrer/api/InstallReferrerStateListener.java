/* Stand-in for Huawei's install-referrer listener (not served here). The served Branch library names it in a class
   that it loads at every session start, though it only uses the Huawei store when that store's client is present,
   which it never is here. */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
