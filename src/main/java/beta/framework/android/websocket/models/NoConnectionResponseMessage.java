/*
 * Builds a failed response locally for a request that could not be sent, keeping its method and
 * id, with error code -5 and a localized no-internet message.
 */
package beta.framework.android.websocket.models;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.R;

public class NoConnectionResponseMessage extends ResponseMessage {
    public NoConnectionResponseMessage(String method, long id) {
        super(method, id);
        error = new Error();
        error.code = -5;
        error.setMsg(FrameworkLoader.getContext().getResources().getString(R.string.no_internet_err));
    }
}
