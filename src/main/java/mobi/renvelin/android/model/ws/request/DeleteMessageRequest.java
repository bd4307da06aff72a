/*
 * Builds the outgoing request to delete one message. It names the chat by its complex id and the
 * message by its id, and both are fixed at construction.
 */
package mobi.renvelin.android.model.ws.request;

import beta.framework.android.websocket.models.RequestMessage;

import com.google.gson.annotations.SerializedName;

public class DeleteMessageRequest extends RequestMessage {

    @SerializedName("complex_chat_id")
    private final String complexChatId;
    /**
     * This id is a boxed Long, so callers can pass null here.
     */
    @SerializedName("message_id")
    private final Long messageId;

    public DeleteMessageRequest(final String complexChatId, final Long messageId) {
        this.complexChatId = complexChatId;
        this.messageId = messageId;
    }
}
