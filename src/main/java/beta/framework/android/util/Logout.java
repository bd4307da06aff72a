/*
 * Broadcasts an Intent with the logout action to any receivers registered for that action.
 */
package beta.framework.android.util;

import android.content.Intent;

import beta.framework.android.FrameworkLoader;

public class Logout {

    public static void sendLogoutIntent() {
        FrameworkLoader.getContext().sendBroadcast(new Intent("broadcast_action_logout"));
    }
}
