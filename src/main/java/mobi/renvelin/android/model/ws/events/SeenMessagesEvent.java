/*
 * Holds a pushed read-state update for one chat. It gives the chat's complex id and the last seen
 * message id of each of the chat's two participants, all read by Gson into Data.
 */
package mobi.renvelin.android.model.ws.events;

import beta.framework.android.websocket.models.ResponseMessage;

import com.google.gson.annotations.SerializedName;

public class SeenMessagesEvent extends ResponseMessage<SeenMessagesEvent.Data> {
    public class Data extends ResponseMessage.Data{
        @SerializedName("complex_chat_id")
        private String complexChatId;
        /**
         * These ids are primitive longs, so a key missing from the payload reads as 0 rather than
         * null.
         */
        @SerializedName("id_seen_message_user_1")
        private long idSeenMessageUser1;
        @SerializedName("id_seen_message_user_2")
        private long idSeenMessageUser2;

        public String getComplexChatId() {
            return complexChatId;
        }

        public long getIdSeenMessageUser1() {
            return idSeenMessageUser1;
        }

        public long getIdSeenMessageUser2() {
            return idSeenMessageUser2;
        }
    }
}
