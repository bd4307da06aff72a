/*
 * Reads a batch of chat messages together with the last seen message id of each of the chat's two
 * participants.
 */
package mobi.renvelin.android.model.ws.response;

import beta.framework.android.websocket.models.ResponseMessage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.chat.ChatMessage;

public class GetChatMessagesResponse extends ResponseMessage<GetChatMessagesResponse.Data> {

    public class Data extends ResponseMessage.Data {
        @SerializedName("messages")
        private ArrayList<ChatMessage> messages;
        /**
         * These ids are primitive, so a missing key reads as 0.
         */
        @SerializedName("id_seen_message_user_1")
        private long idSeenMessageUser1;
        @SerializedName("id_seen_message_user_2")
        private long idSeenMessageUser2;

        /**
         * This getter never returns null. A missing "messages" key yields a fresh empty list on
         * every call, and that list is not stored, so anything added to it is lost.
         */
        public ArrayList<ChatMessage> getMessages() {
            return messages == null ? new ArrayList<>() : messages;
        }

        public long getIdSeenMessageUser1() {
            return idSeenMessageUser1;
        }

        public long getIdSeenMessageUser2() {
            return idSeenMessageUser2;
        }
    }
}
