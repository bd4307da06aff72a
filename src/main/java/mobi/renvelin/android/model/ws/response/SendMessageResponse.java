/*
 * Reads the reply to a send request. Data returns the ChatMessage found under "message", or null
 * when the payload has no such key.
 */
package mobi.renvelin.android.model.ws.response;

import beta.framework.android.websocket.models.ResponseMessage;

import com.google.gson.annotations.SerializedName;

import mobi.renvelin.android.model.entities.chat.ChatMessage;

public class SendMessageResponse extends ResponseMessage<SendMessageResponse.Data> {

    public class Data extends ResponseMessage.Data {
        @SerializedName("message")
        private ChatMessage message;

        public ChatMessage getMessage() {
            return message;
        }
    }
}
