/*
 * Checks runtime permissions and requests the missing ones. Both checkAndRequestPermissions
 * overloads use gatherNotGrantedPermissions to narrow the list to the permissions not yet granted.
 * They return true only when nothing is missing. Otherwise they request just those permissions,
 * and the outcome arrives in the fragment's or activity's permission-result callback under
 * requestPermissionId.
 */
package beta.framework.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class PermissionsUtils {

    /**
     * Returns true only when every listed permission is granted. A null context or array gives
     * false, while an empty array gives true because the loop has nothing to reject.
     */
    public static boolean mCheckPermissions(Context context, String[] permissions) {

        if (context == null || permissions == null) {
            return false;
        }

        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static boolean checkAndRequestPermissions(Fragment fragment, String[] permissions, int requestPermissionId) {

        // Unlike mCheckPermissions, an empty permission array returns false here.
        if (fragment == null || fragment.getContext() == null || permissions == null || permissions.length == 0) {
            return false;
        }

        ArrayList<String> permissionsArray = gatherNotGrantedPermissions(fragment.getContext(), permissions);

        if (permissionsArray == null) {
            return false;
        }

        // An empty list means everything was already granted, so no dialog is shown.
        if (permissionsArray.size() == 0) {
            return true;
        }

        String[] grantedPermissions = new String[permissionsArray.size()];

        // Returning false here means the request is pending, not denied; the caller must wait for
        // the result callback.
        fragment.requestPermissions(permissionsArray.toArray(grantedPermissions), requestPermissionId);

        return false;
    }

    public static boolean checkAndRequestPermissions(Activity activity, String[] permissions, int requestPermissionId) {

        if (activity == null || permissions == null || permissions.length == 0) {
            return false;
        }

        ArrayList<String> permissionsArray = gatherNotGrantedPermissions(activity, permissions);

        if (permissionsArray == null) {
            return false;
        }

        if (permissionsArray.size() == 0) {
            return true;
        }

        String[] grantedPermissions = new String[permissionsArray.size()];

        ActivityCompat.requestPermissions(activity, permissionsArray.toArray(grantedPermissions),
                requestPermissionId);

        return false;
    }

    /**
     * Returns null only for null inputs; otherwise it returns a possibly empty list that keeps the
     * input order.
     */
    private static ArrayList<String> gatherNotGrantedPermissions(Context context, String[] permissions) {

        if (context == null || permissions == null) {
            return null;
        }

        ArrayList<String> permissionsArray = new ArrayList<>();

        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsArray.add(permission);
            }
        }

        return permissionsArray;
    }
}
