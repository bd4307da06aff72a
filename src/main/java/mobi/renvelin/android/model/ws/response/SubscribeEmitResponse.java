/*
 * Reads a pushed per-chat update giving the chat's complex id and its unread count.
 */
package mobi.renvelin.android.model.ws.response;

import beta.framework.android.websocket.models.ResponseMessage;

import com.google.gson.annotations.SerializedName;

public class SubscribeEmitResponse extends ResponseMessage<SubscribeEmitResponse.Data> {

    public class Data extends ResponseMessage.Data {
        /**
         * The Java name chatId differs from the JSON key. The annotation alone ties the field to
         * "complex_chat_id", so it must stay if the field is renamed.
         */
        @SerializedName("complex_chat_id")
        private String chatId;
        /**
         * This count is a boxed Integer, so a missing count is null rather than 0.
         */
        @SerializedName("unread_count")
        private Integer unreadCount;

        public String getChatId() {
            return chatId;
        }

        public Integer getUnreadCount() {
            return unreadCount;
        }
    }
}
