/*
 * Builds a subscription request whose only field is the caller's list of chat identifiers, sent
 * under "chats" and stored without copying.
 */
package mobi.renvelin.android.model.ws.request;

import beta.framework.android.websocket.models.RequestMessage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribeRequest extends RequestMessage {

    @SerializedName("chats")
    private final List<String> chats;

    public SubscribeRequest(List<String> chats) {
        this.chats = chats;
    }
}
