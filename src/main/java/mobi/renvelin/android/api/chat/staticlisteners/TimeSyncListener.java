package mobi.renvelin.android.api.chat.staticlisteners;

import mobi.renvelin.android.api.chat.MListener;
import mobi.renvelin.android.model.ws.events.TimeSyncEvent;
import mobi.renvelin.android.repository.Repository;

/**
 * server.Data: the server's clock (ms); the difference to this device's clock is kept.
 */
public class TimeSyncListener extends MListener<TimeSyncEvent> {

    @Override
    protected void onSuccess(TimeSyncEvent data) {
        Repository.get().updateSyncTime(data.getData().getTime() - System.currentTimeMillis());
    }
}
