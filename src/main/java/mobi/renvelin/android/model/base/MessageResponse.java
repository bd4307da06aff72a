/*
 * Response whose data is a list of message items. Null data becomes an empty list, so getMessage
 * can return the first item's message or an empty string.
 */
package mobi.renvelin.android.model.base;

import java.util.ArrayList;

public class MessageResponse extends BaseResponseModelM<ArrayList<MessageResponse.MsgItem>> {

    @Override
    public ArrayList<MsgItem> getData() {
        // The empty list is created fresh on each call and is not stored, so additions to it are
        // lost.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public String getMessage() {
        return !getData().isEmpty() ? getData().get(0).getMessage() : "";
    }

    public class MsgItem {
        private String message;

        public String getMessage() {
            return message == null ? "" : message;
        }
    }
}
