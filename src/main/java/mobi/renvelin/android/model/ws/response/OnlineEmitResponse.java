/*
 * Reads a pushed presence change for one user, made of the user's id and an online flag.
 */
package mobi.renvelin.android.model.ws.response;

import beta.framework.android.websocket.models.ResponseMessage;

import com.google.gson.annotations.SerializedName;

public class OnlineEmitResponse extends ResponseMessage<OnlineEmitResponse.Data> {
    public class Data extends ResponseMessage.Data {
        @SerializedName("user_id")
        private String userId;
        /**
         * This flag is a boxed Boolean, so it is null when the key is missing. Unboxing
         * getOnline() into a boolean then throws NullPointerException.
         */
        @SerializedName("is_online")
        private Boolean isOnline;

        public String getUserId() {
            return userId;
        }

        public Boolean getOnline() {
            return isOnline;
        }
    }
}
