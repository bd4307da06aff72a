/*
 * Registered through ApiCalls.lifecycle, this listener passes socket events on to a static set of
 * extra listeners. On connect it first has the shared data updater update everything. On
 * disconnect it first cancels all updates, and only then notifies the set.
 */
package mobi.renvelin.android.api.chat;

import beta.framework.android.websocket.SocketLifeCycleListener;

import com.neovisionaries.ws.client.WebSocketException;

import java.util.HashSet;

import mobi.renvelin.android.AppLoader;

public class SocketLifecycleListener extends SocketLifeCycleListener {
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and the order in which
     * listeners are notified is not defined.
     */
    private static final HashSet<SocketLifeCycleListener> listeners = new HashSet<>();

    public static void addListener(SocketLifeCycleListener lifeCycleListener) {
        listeners.add(lifeCycleListener);
    }

    public static void removeListener(SocketLifeCycleListener lifeCycleListener) {
        listeners.remove(lifeCycleListener);
    }

    @Override
    public void onSocketError(WebSocketException e) {
        forEach(listener -> listener.onSocketError(e));
    }

    @Override
    public void onSocketDisconnected(boolean byServer) {
        // The updater is reached through AppLoader.getDataUpdater, which creates it if needed, so
        // this works even when onCreate left it unset.
        AppLoader.getDataUpdater().cancelAll();
        forEach(listener -> listener.onSocketDisconnected(byServer));
    }

    @Override
    public void onSocketConnected() {
        AppLoader.getDataUpdater().updateAll();
        forEach(listener -> listener.onSocketConnected());
    }

    private void forEach(Each each) {
        for (SocketLifeCycleListener listener : listeners) {
            each.each(listener);
        }
    }

    private @FunctionalInterface interface Each {
        void each(SocketLifeCycleListener listener);
    }
}
