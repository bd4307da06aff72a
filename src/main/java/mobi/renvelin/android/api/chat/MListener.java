/*
 * Listener for chat calls that adds app rules to the framework MessageListener. Error messages are
 * shown in an info dialog, but only when a context was given and the call runs on the main thread.
 * interruptedHandle logs out on NOT_AUTHORIZED and tells the framework to stop normal handling
 * after a logout or a failed version check.
 */
package mobi.renvelin.android.api.chat;

import android.content.Context;

import beta.framework.android.ui.dialogs.manager.DialogsManager;
import beta.framework.android.util.VersionControl;
import beta.framework.android.websocket.MessageListener;
import beta.framework.android.websocket.models.ResponseMessage;

import mobi.renvelin.android.utils.Logout;

/**
 * Extra logic for chat calls
 *
 * @param <T> type of response model
 */
public class MListener<T extends ResponseMessage> extends MessageListener<T> {

    private Context context;

    public MListener(Context context, Class<T> rClass) {
        super(rClass);
        this.context = context;
    }

    public MListener(Class<T> rClass) {
        super(rClass);
    }

    public MListener() {}

    public MListener(Context context) {
        this.context = context;
    }

    @Override
    protected void handleError(int error, String message) {
        // Errors -8, -7 and -6 are not shown to the user
        if (message != null && error != -8 && error != -7 && error != -6) {
            showMessage(message);
        }
    }

    /**
     * For example, error code 22 logs out and returns true, and a failed version check returns
     * true. Integer.valueOf(22).equals(...) is false for a null code.
     */
    @Override
    protected boolean interruptedHandle(T message) {
        String version = message.getVersion();
        boolean logout = Integer.valueOf(Errors.NOT_AUTHORIZED).equals(message.getError().getCode());
        if (logout)
            Logout.logout();
        if (!VersionControl.checkVersion(version)) {
            return true;
        }
        return logout;
    }

    /**
     * Silently does nothing when there is no context, as with the no-context constructors, or when
     * called off the main thread.
     */
    public void showMessage(String message) {
        if (context != null && onMainThread())
            DialogsManager.showInfoDialog(context, message);
    }
}
