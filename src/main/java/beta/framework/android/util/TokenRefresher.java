package beta.framework.android.util;

import beta.framework.android.api.NCallBack;
import beta.framework.android.api.RequestTokenUpdater;
import beta.framework.android.api.models.ResponseI;

import java.util.ArrayDeque;
import java.util.Queue;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A class that knows when to refresh the token.<br>
 * If a refresh is in progress, the new call requests are queued.<br>
 * If it is not in the process of renewal, and the last
 * renewal was done less than the configured delta time (ms) ago,<br>
 * the queue will be emptied, and the pending requests will be called
 */
public class TokenRefresher{
    /**
     * Default minimum time between two renewals.<br>
     * If the last renewal was done less than this many ms before the current time,
     * the queued requests are triggered without a new renewal.
     */
    public static final long MINIMUM_DELTA_TIME_BETWEEN_REFRESH = 60000L;
    /**
     * Static variable; the class has a singleton access
     */
    private static volatile TokenRefresher tokenRefresher;
    //Instance var
    /**
     * The minimum number of milliseconds between two renewals
     */
    private long deltaTimeBetweenRefreshes = MINIMUM_DELTA_TIME_BETWEEN_REFRESH;
    /**
     * Queue of pending requests
     */
    private volatile Queue<RefreshItem> queue = new ArrayDeque<>();
    /**
     * Flag, is a renewal being done?
     */
    private volatile boolean isRefreshing;
    /**
     * Refresh call
     */
    private Call refreshCall;
    /**
     * The last API call made for refresh
     */
    private Call refreshCallCurrent;
    /**
     * Last saved renewal time
     */
    private long lastRefreshTime;
    /**
     * A push callback to the application
     */
    private final TokenRefreshCallback tokenRefreshCallback;

    /**
     * Constructor
     * @param refreshCall Renewal Request
     */
    public TokenRefresher(Call<? extends ResponseI>refreshCall, TokenRefreshCallback tokenRefreshCallback){
        // Only the first pair of arguments is ever stored; getInstance ignores the arguments of
        // later calls once the instance exists.
        this.refreshCall = refreshCall;
        this.tokenRefreshCallback = tokenRefreshCallback;
    }

    /*
    Singleton access
     */
    public static TokenRefresher getInstance(Call<? extends ResponseI> refreshCall, TokenRefreshCallback tokenRefreshCallback){
        if(tokenRefresher == null){
            synchronized (TokenRefresher.class) {
                if(tokenRefresher == null)
                tokenRefresher = new TokenRefresher(refreshCall, tokenRefreshCallback);
            }
        }
        return tokenRefresher;
    }

    /**
     * A value of 0 or less makes every request start a renewal unless one is already in progress.
     */
    public void setMinRefreshDeltaTime(long milliseconds){
        deltaTimeBetweenRefreshes = milliseconds;
    }

    public synchronized <T> void refreshToken(Call<T> callSource, Callback<T> callbackSource){
        refreshToken(callSource, callbackSource, null);
    }
    /**
     *  <b>Renewal of a given call</b>
     * @param callSource The source call that should be renewed
     * @param callbackSource The callback of the call that should be renewed
     * @param rtu Optional, handle that updates the token object as soon as it is obtained
     */

    public synchronized <T, E extends ResponseI> void refreshToken(Call<T> callSource, Callback<T> callbackSource, RequestTokenUpdater rtu){
        // The request is queued before any check, so it is replayed whether a renewal is running,
        // is skipped or is started now.
        queue.add(new RefreshItem(callSource, callbackSource, rtu));
        if(isRefreshing) return;
        // A renewal finished within the delta is treated as still valid: the queue is replayed at
        // once without calling the server.
        if((System.currentTimeMillis() - lastRefreshTime < deltaTimeBetweenRefreshes)) {
            notifyAllRefreshes();
        } else {
            isRefreshing = true;
            // A Retrofit Call can be executed only once, so each renewal runs a fresh clone and
            // keeps it so logout can cancel it.
            refreshCallCurrent = refreshCall.clone();
            refreshCallCurrent.enqueue(new NCallBack<E>() {
                @Override
                protected void onSuccess(E response) {
                    tokenRefreshCallback.onRefreshSuccess(response.getData());
                    // The time is saved only on success, so after a failure the next request tries
                    // a new renewal.
                    lastRefreshTime = System.currentTimeMillis();
                }

                @Override
                protected void onFinally() {
                    super.onFinally();
                    // The flag is cleared before the replay, so requests arriving afterwards start
                    // their own cycle instead of waiting in the queue.
                    isRefreshing = false;
                    notifyAllRefreshes();
                }

                @Override
                protected void onFailure(int errorCode) {
                    super.onFailure(errorCode);
                    tokenRefreshCallback.onRefreshFailure(errorCode);
                }
            });
        }
    }

    public synchronized void logout() {
        // Queued requests are dropped without their callbacks being called.
        if(refreshCallCurrent != null && !refreshCallCurrent.isCanceled()){
            refreshCallCurrent.cancel();
        }
        isRefreshing = false;
        queue.clear();
    }

    /**
     * Triggers all pending requests
     */
    protected synchronized void notifyAllRefreshes(){
        RefreshItem refreshItem;
        // Drains until poll returns null; recall only enqueues, so the lock is not held during the
        // network calls.
        do {
            refreshItem = queue.poll();
            if(refreshItem != null)
                refreshItem.recall();
        }while (refreshItem != null);
    }

    protected class RefreshItem<T>{
        final Call<T> call;
        final Callback<T> callback;
        final RequestTokenUpdater rtu;

        public RefreshItem(Call<T> call, Callback<T> callback, RequestTokenUpdater rtu) {
            this.call = call;
            this.callback = callback;
            this.rtu = rtu;
        }

        protected void recall(){
            // A missing call or callback, or an original call canceled by its owner, is dropped
            // without notice.
            if(call == null || callback == null) return;
            if(call.isCanceled()) return;
            try {
                // The token updater runs before the clone is enqueued; any exception here or below
                // is printed and reported to the callback as a failure.
                if(rtu != null) rtu.updateToken();
                Call _call = call.clone();
                // The original call is marked, not the clone that is sent.
                if(call instanceof RefreshableCall)
                    ((RefreshableCall) call).setRecalled();
                _call.enqueue(callback);
            } catch (Exception e){
                e.printStackTrace();
                callback.onFailure(call, e);
            }
        }
    }

    public interface TokenRefreshCallback {
        <D> void onRefreshSuccess(D data);
        default void onRefreshFailure(int errorCode){}
    }

    public interface RefreshableCall {
        void setRecalled();
    }
}
