/*
 * Reads the reply to a seen request. It holds the chat id and the last seen message id of each
 * participant, using the same three JSON keys as SeenMessagesEvent.
 */
package mobi.renvelin.android.model.ws.response;

import beta.framework.android.websocket.models.ResponseMessage;

import com.google.gson.annotations.SerializedName;

public class SeenMessagesResponse extends ResponseMessage<SeenMessagesResponse.Data> {

    public class Data extends ResponseMessage.Data{
        @SerializedName("complex_chat_id")
        private String complexChatId;
        /**
         * These ids are primitive longs, so a missing key reads as 0, not null.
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
