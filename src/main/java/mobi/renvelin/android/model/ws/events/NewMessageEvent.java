/*
 * Carries a pushed chat message: Gson reads the payload's "message" object into the nested Data,
 * and Data returns it through its only getter.
 */
package mobi.renvelin.android.model.ws.events;

import beta.framework.android.websocket.models.ResponseMessage;

import com.google.gson.annotations.SerializedName;

import mobi.renvelin.android.model.entities.chat.ChatMessage;

public class NewMessageEvent extends ResponseMessage<NewMessageEvent.Data> {
    public static class Data extends ResponseMessage.Data {
        @SerializedName("message")
        private ChatMessage message;

        public ChatMessage getMessage() {
            return message;
        }
    }
}
