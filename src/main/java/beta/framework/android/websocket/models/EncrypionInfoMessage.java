/*
 * Holds the session key, IV and time carried in the data part of a message.
 */
package beta.framework.android.websocket.models;

public class EncrypionInfoMessage extends Message<EncrypionInfoMessage.Data> {
    public static class Data {
        /**
         * Nothing in this class assigns these fields and it has no setters, so they only get
         * values when filled by reflection.
         */
        private String session_key;
        private String session_iv;
        private long time;

        public String getEncSessionKey() {
            return session_key;
        }

        public String getEncSessionIv() {
            return session_iv;
        }

        public long getTime() {
            return time;
        }
    }
}
