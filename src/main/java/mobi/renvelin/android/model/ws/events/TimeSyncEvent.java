/*
 * Carries a single time value from the socket payload, read through getTime.
 */
package mobi.renvelin.android.model.ws.events;

import beta.framework.android.websocket.models.ResponseMessage;

public class TimeSyncEvent extends ResponseMessage<TimeSyncEvent.Data> {
    public static class Data extends ResponseMessage.Data {
        /**
         * This field has no annotation, so under Gson's default naming it matches the key "time".
         */
        private long time;

        public long getTime() {
            return time;
        }
    }
}
