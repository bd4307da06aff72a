package beta.framework.android.ui.base;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;

/**
 * Commands a screen can send to its host. The implementation ignores null receivers or filters,
 * and unregisters only receivers it registered itself.
 */
public interface BaseCommandsInterface {

    /**
     * Lets the layout extend under the status and navigation bars.
     *
     * @param enabled To set fullscreen or not.
     */
    void requestFullscreen(boolean enabled);

    /**
     * Lets the layout extend under the status and navigation bars.
     *
     * @param resetPaddingIn To apply top padding to a specific view, or set it null to apply to root view.
     * @param resetPaddingOut To apply bottom padding to a specific view, or set it null to apply to root view.
     * @param enabled To set fullscreen or not.
     */
    void requestFullscreen(boolean enabled, View resetPaddingIn, View resetPaddingOut);

    /**
     * Registers a receiver to listen to the events
     *
     * @param receiver Instance of broadcast receiver
     * @param intentFilter {@link IntentFilter}
     */
    void mRegisterReceiver(BroadcastReceiver receiver, IntentFilter intentFilter);

    /**
     * Unregisters a receiver registered through {@link #mRegisterReceiver(BroadcastReceiver, IntentFilter)}.
     *
     * @param receiver Instance of broadcast receiver to detach
     */
    void mUnregisterReceiver(BroadcastReceiver receiver);
}
