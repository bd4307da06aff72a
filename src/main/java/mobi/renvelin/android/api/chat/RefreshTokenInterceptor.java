/*
 * Puts an Auth built from the chat token in SPManager on each message it intercepts; when no token
 * is stored, the auth is set to null.
 */
package mobi.renvelin.android.api.chat;

import beta.framework.android.websocket.Interceptor;
import beta.framework.android.websocket.models.Message;

import mobi.renvelin.android.utils.SPManager;

public class RefreshTokenInterceptor implements Interceptor {

    @Override
    public void intercept(String method, Message message) {
        message.setAuth(Auth.create(SPManager.getChatToken()));
    }
}
