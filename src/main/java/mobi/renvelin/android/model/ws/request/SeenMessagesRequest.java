/*
 * Builds the request that marks messages in one chat as seen. It carries only the chat's complex
 * id and no message id.
 */
package mobi.renvelin.android.model.ws.request;

import beta.framework.android.websocket.models.RequestMessage;

import com.google.gson.annotations.SerializedName;

public class SeenMessagesRequest extends RequestMessage {

    @SerializedName("complex_chat_id")
    private final String complexChatId;

    public SeenMessagesRequest(String complexChatId) {
        this.complexChatId = complexChatId;
    }
}
