/*
 * Decides whether the running app version is below a minimum version, saves that minimum in shared
 * preferences, broadcasts when an update is needed, and opens the store listing. checkVersion and
 * isVersionInvalid both go through compareVersions, which caches its last answer in two static
 * fields. openGP prefers the Play Store app and falls back to the web page.
 */
package beta.framework.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import beta.framework.android.FrameworkLoader;

public class VersionControl {

    /**
     * The cache key is only the first version, so a later call with the same first version returns
     * the stored result whatever the second version is.
     */
    private static String lastCheckedVersion;
    private static boolean lastCheckedResult;

    public static boolean checkVersion(String validVersion) {
        // compareVersions is true when the minimum is newer than the app, so isAppOk holds for
        // equal or newer app versions. The minimum is saved even when the check passes.
        boolean isAppOk = !compareVersions(validVersion, FrameworkLoader.getAppVersion());
        SharedPreferencesManager.setMinAppVersion(validVersion);
        if(!isAppOk) FrameworkLoader.getContext().sendBroadcast(new Intent("broadcast_update_app_version"));
        return isAppOk;
    }

    public static boolean isVersionInvalid() {
        return compareVersions(SharedPreferencesManager.getMinAppVersion(), FrameworkLoader.getAppVersion());
    }

    public static boolean compareVersions(String firstVersion, String secondVersion) {
        // When GeneralUtils.compareStrings matches the cached version, the stored result is
        // returned without parsing.
        if(GeneralUtils.compareStrings(lastCheckedVersion, firstVersion)) return lastCheckedResult;
        boolean result = false;
        try {
            String[] apiVersionArray = firstVersion.split("\\.");
            String[] appVersionArray = secondVersion.split("\\.");
            for (int i = 0; i < Math.max(apiVersionArray.length, appVersionArray.length); i++) {
                // Running out of parts decides the result: "1.2.3" against "1.2" is true, "1.2"
                // against "1.2.0" is false, and equal versions leave the loop and return false.
                if (appVersionArray.length == i) {
                    return lastResult(firstVersion, true);
                } else if (apiVersionArray.length == i) {
                    return lastResult(firstVersion, false);
                }
                // Parts are compared as integers, so "1.10" counts as newer than "1.9".
                if (Integer.parseInt(apiVersionArray[i]) > Integer.parseInt(appVersionArray[i])) {
                    return lastResult(firstVersion, true);
                } else if (Integer.parseInt(apiVersionArray[i]) < Integer.parseInt(appVersionArray[i])) {
                    return lastResult(firstVersion, false);
                }
            }
        } catch (Exception  e){
            // A non-numeric part such as "2-beta", or a null version, returns false, and that
            // result is cached too.
            return lastResult(firstVersion, false);
        }
        return lastResult(firstVersion, result);
    }

    private static boolean lastResult(String apiVersion, boolean result){
        lastCheckedVersion = apiVersion;
        lastCheckedResult = result;
        return result;
    }

    public static void openGP(){
        final Context context = FrameworkLoader.getContext();
        if(context == null) return;
        final String appPackageName = context.getPackageName();
        // The market scheme is resolved first to find the store app among installed handlers.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        boolean result = false;
        for(ResolveInfo resolveInfo : list){
            // Only the Play Store package is used; NEW_TASK lets the activity start from a context
            // that is not an Activity.
            if(resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")){
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                result = true;
                break;
            }
        }
        // With no store app found, the browser URL opens the same listing.
        if(!result){
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

}
