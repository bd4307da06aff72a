/*
 * Builds the request for a chat's messages. It sends the chat id together with a last-update
 * value, both fixed at construction.
 */
package mobi.renvelin.android.model.ws.request;

import beta.framework.android.websocket.models.RequestMessage;

import com.google.gson.annotations.SerializedName;

public class GetChatMessagesRequest extends RequestMessage {

    @SerializedName("complex_chat_id")
    private final String complexChatId;
    /**
     * This value is a primitive long, so it is always sent as a number.
     * ChatsSPManager.getLastUpdate yields 0 for a chat with no saved value.
     */
    @SerializedName("last_update_message")
    private final long lastUpdateMessage;

    public GetChatMessagesRequest(String complexChatId, long lastUpdateMessage) {
        this.complexChatId = complexChatId;
        this.lastUpdateMessage = lastUpdateMessage;
    }
}
