package mobi.renvelin.android.api.chat;

/**
 * Chat server error codes added on top of the framework websocket codes.
 */
public class Errors extends beta.framework.android.websocket.Errors {

    /**
     * Refresh token missing, expired or malformed.
     */
    public static final int NOT_AUTHORIZED      = 22;

    /**
     * You tried to subscribe to unavailable chat
     */
    public static final int INCORRECT_CHAT_ID   = 35;

}
