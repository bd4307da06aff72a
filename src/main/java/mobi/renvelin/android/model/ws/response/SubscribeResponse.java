/*
 * Reads the subscription reply, whose payload is a list of Data entries rather than one object.
 * Each entry names a chat by complex id and carries its unread count and online flag.
 */
package mobi.renvelin.android.model.ws.response;

import beta.framework.android.websocket.models.ResponseMessage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribeResponse extends ResponseMessage<List<SubscribeResponse.Data>> {

    public class Data extends ResponseMessage.Data {
        @SerializedName("complex_chat_id")
        private String complexChatId;
        /**
         * Both unreadCount and isOnline are boxed, so either can be null when its key is absent;
         * check them before unboxing.
         */
        @SerializedName("unread_count")
        private Integer unreadCount;
        @SerializedName("is_online")
        private Boolean isOnline;

        public Boolean getOnline() {
            return isOnline;
        }

        public String getComplexChatId() {
            return complexChatId;
        }

        public Integer getUnreadCount() {
            return unreadCount;
        }
    }
}
