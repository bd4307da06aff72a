/*
 * Base class for a response callback: onMessage parses a JSON string into the configured
 * ResponseMessage subtype and routes the result to subclass hooks. A parse failure becomes error
 * -6, a successful response without data becomes -7, and a failed response carries the server's
 * code and message. Each hook path ends in onFinally unless the listener is canceled. The optional
 * broadcast is then sent. onMainThread decides whether the hooks are posted to the main looper or
 * run on the caller's thread.
 */
package beta.framework.android.websocket;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.websocket.models.ResponseMessage;

import com.google.gson.Gson;

public abstract class MessageListener<T extends ResponseMessage> {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must be set, through the constructor or setResponseClass, before onMessage is called.
     */
    private Class<T> response;
    private String method;
    private boolean debug;
    /**
     * Volatile because cancel may be called from a thread other than the one delivering hooks.
     */
    private volatile boolean isCanceled;
    private boolean isStatic;


    public MessageListener(Class<T> responseClazz) {
        this();
        this.response = responseClazz;
    }

    public MessageListener() {
    }


    public void onMessage(String msg) {
        if (isCanceled) {
            return;
        }
        T data;
        try {
            Gson gson = new Gson();

            data = gson.fromJson(msg, response);
        } catch (Exception e) {
            if (debug) {
                e.printStackTrace();
            }

            // -6: packet could not be parsed
            if (!onMainThread()) {
                error(-6, null);
            } else {
                mainHandler.post(() -> error(-6, null));
            }
            // The broadcast goes out immediately, so with main-thread delivery it can fire before
            // the posted hook runs.
            sendBroadcast();
            return;
        }

        // A subclass that returns true consumes the response: no hooks run, but the broadcast is
        // still sent.
        if (interruptedHandle(data)) {
            sendBroadcast();
            return;
        }

        if (data.isResponseSuccessful()) {
            if (data.getData() != null) {
                if (onMainThread()) {
                    mainHandler.post(() -> success(data));
                } else {
                    success(data);
                }
            } else {
                // -7: successful response without result
                if (onMainThread()) {
                    mainHandler.post(() -> error(-7, null));
                } else {
                    error(-7, null);
                }
            }

        } else {
            ResponseMessage.Error error = data.getError();
            if (onMainThread()) {
                mainHandler.post(() -> error(error.getCode(), error.getMsg()));
            } else {
                error(error.getCode(), error.getMsg());
            }

        }

        sendBroadcast();
    }

    private void success(T data) {
        // Checked again because a posted runnable runs later, and a cancel between posting and
        // running must still drop it.
        if (isCanceled) {
            return;
        }
        onSuccess(data);
        onFinally();
    }

    /**
     * Hooks run in a fixed order: handleError, then onFail, then onFinally.
     */
    private void error(int code, String msg) {
        if (isCanceled) {
            return;
        }
        handleError(code, msg);
        onFail(code);
        onFinally();
    }

    /**
     * Lets package code report an error code that did not come from a parsed response, with an
     * empty message.
     */
    void postError(int errorCode) {
        if (onMainThread()) {
            mainHandler.post(() -> error(errorCode, ""));
        } else {
            error(errorCode, "");
        }
    }


    private void sendBroadcast() {
        String action = getBroadcastAction();
        if (action != null && FrameworkLoader.getContext() != null) {
            FrameworkLoader.getContext().sendBroadcast(new Intent(action));
        }
    }

    protected boolean onMainThread() {
        // By default every hook is posted to the main thread.
        return true;
    }

    protected boolean interruptedHandle(T responseMessage) {
        return false;
    }

    protected void handleError(int code, String msg) {

    }

    protected void onSuccess(T responseMessage) {
    }

    protected void onFail(int code) {
    }

    protected void onFinally() {

    }

    protected String getBroadcastAction() {
        return null;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    void setResponseClass(Class<T> response) {
        this.response = response;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void cancel() {
        // Listeners marked static ignore cancel and keep receiving results.
        if (!isStatic) {
            this.isCanceled = true;
        }
    }

    void setStatic(boolean aStatic) {
        isStatic = aStatic;
    }
}
