package mobi.renvelin.android.model.response;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class MessageSingleResponse extends BaseResponseModelM<MessageSingleResponse.MsgItem> {


    /**
     * This class's own field; getData reads this rather than the inherited data.
     */
    protected MessageSingleResponse.MsgItem item;

    /**
     * Overriding this method as {@link MsgItem} in case when data field can be empty.
     */
    @Override
    public MsgItem getData() {
        // Never null: the fallback MsgItem gives "" as its message.
        return item == null ? new MsgItem() : item;
    }

    public class MsgItem {

        private String message;

        public String getMessage() {
            return message == null ? "" : message;
        }
    }
}
