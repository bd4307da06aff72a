/*
 * Builds an outgoing chat message from its chat id, its text and a list of file strings. All three
 * are fixed at construction and sent under "complex_chat_id", "text" and "files".
 */
package mobi.renvelin.android.model.ws.request;

import beta.framework.android.websocket.models.RequestMessage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SendMessageRequest extends RequestMessage {
    @SerializedName("complex_chat_id")
    private final String complexChatId;
    @SerializedName("text")
    private final String text;
    /**
     * The list is stored as the reference given, so a caller that changes it after construction
     * changes what a later serialization sends.
     */
    @SerializedName("files")
    private final ArrayList<String> files;

    public SendMessageRequest(final String complexChatId, final String text, final ArrayList<String> files) {
        this.complexChatId = complexChatId;
        this.text = text;
        this.files = files;
    }
}
