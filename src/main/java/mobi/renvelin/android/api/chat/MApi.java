/*
 * Lazily builds one shared websocket connection to Configs.getHost() and the ApiCalls object made
 * from it, using double-checked locking on volatile fields. The other methods call Instance()
 * first so the connection exists before it is queried, reconnected or cancelled. disconnect
 * cancels pending messages before it closes the socket.
 */
package mobi.renvelin.android.api.chat;

import beta.framework.android.websocket.Api;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import mobi.renvelin.android.BuildConfigs;

public final class MApi {

    private static volatile Api api;
    private static volatile ApiCalls apiCalls;

    /**
     * Computed once when the class is initialised, so a later change to the server property does
     * not affect an existing connection.
     */
    private static final String HOST = Configs.getHost();

    public static ApiCalls Instance() {
        if (apiCalls == null) {
            synchronized (MApi.class) {
                if (apiCalls == null) {
                    Api.Builder apiBuilder = new Api.Builder(HOST)
                            .debug(BuildConfigs.enableLogs())
                            .addInterceptor(new RefreshTokenInterceptor());
                    try {
                        // If the default SSL context is unavailable, the stack trace is printed
                        // and the builder is left without an explicit context.
                        apiBuilder.setSSLContext(SSLContext.getDefault());
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    api = apiBuilder.build();

                    apiCalls = api.create(ApiCalls.class);
                }
            }
        }

        return apiCalls;
    }

    public static boolean isConnected() {
        Instance();
        return api.isConnected();
    }

    public static void reconnectApi() {
        Instance();
        api.reconnect();
    }

    public static void cancelAllCalls() {
        Instance();
        api.cancelAllMessages();
    }

    public static void disconnect() {
        cancelAllCalls();
        api.disconnect();
    }

}
