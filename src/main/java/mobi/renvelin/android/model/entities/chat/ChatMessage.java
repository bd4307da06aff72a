/*
 * Represents one chat message, either deserialized by Gson from the server's snake_case fields or
 * built locally to send text or file attachments. Locally built messages take their sender from
 * the logged-in user's chat id read through SPManager. isMy and isUnseen compare the sender id
 * against that id or against a given member. As a ParallaxList value the message is keyed by id,
 * ordered by creation time and updated in place through copyDataFrom.
 */
package mobi.renvelin.android.model.entities.chat;

import beta.framework.android.util.TimeUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mobi.renvelin.android.collections.ParallaxList;
import mobi.renvelin.android.utils.SPManager;

public class ChatMessage implements ParallaxList.ParallaxValue<Long, ChatMessage> {
    /**
     * This is the key returned by getKey and getStringId; it has no SerializedName, so Gson maps
     * it by the field name itself.
     */
    public long id;
    @SerializedName("message_id")
    public Long messageId;
    @SerializedName("complex_chat_id")
    public String complexChatId;
    @SerializedName("sender_id")
    public String senderId;
    @SerializedName("date_created")
    public long dateCreated;
    @SerializedName("date_updated")
    public long dateUpdated;
    @SerializedName("last_update_message")
    public long lastUpdateMessage;
    @SerializedName("text")
    public String text;
    @SerializedName("status")
    public int status;
    @SerializedName("delete_status")
    public int deleteStatus;
    @SerializedName("files")
    public ArrayList<CmFile> files;

    @SerializedName("content_id")
    public String contentId;
    @SerializedName("type")
    public int type;

    /**
     * Has no SerializedName, and copyDataFrom leaves it untouched, so an update keeps the
     * receiver's own value.
     */
    public boolean isEmitMessage;

    /**
     * Status values run 0, 1 and 3. In this class only StatusSeen is tested, by isUnseen.
     */
    public static final int StatusNew = 0;
    public static final int StatusSent = 1;
    public static final int StatusSeen = 3;

    public static final int DeleteStatusDeleted = 1;
    public static final int DeleteStatusNotDeleted = 0;

    public ChatMessage(){}

    /**
     * Stamps the creation time with the device clock in milliseconds and sets the sender to the
     * current user's chat id, so isMy returns true for this message. Requires a logged-in user
     * with a profile.
     */
    public ChatMessage(String text, String complex_chat_id) {
        this.text = text;
        this.complexChatId = complex_chat_id;
        this.dateCreated = System.currentTimeMillis();
        this.senderId = SPManager.getUser().getProfile().getChatUserId();
    }

    /**
     * Delegates to the text constructor with null text, so getText gives an empty string. It then
     * wraps each path in a CmFile in list order; an empty list leaves files empty but non-null,
     * and hasFiles returns false.
     */
    public ChatMessage(ArrayList<String> files, String complex_chat_id) {
        this((String) null, complex_chat_id);
        ArrayList<CmFile> f = new ArrayList<>();
        for (String s : files) f.add(new CmFile(s));
        this.files = f;
    }

    /**
     * senderId must be non-null, or equals throws.
     */
    public boolean isMy() {
        return senderId.equals(SPManager.getUser().getProfile().getChatUserId());
    }

    public String getComplexChatId() {
        return this.complexChatId;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getTime() {
        return TimeUtils.convertUTCTimeToHoursMinutes(this.dateCreated);
    }

    @Override
    public Long getKey() {
        return this.id;
    }

    public boolean isDeleted() {
        return this.deleteStatus == DeleteStatusDeleted;
    }

    /**
     * A message is unseen only when someone other than memberId sent it and its status is not
     * StatusSeen. For example, a StatusSent (1) message from another member is unseen, while the
     * member's own messages never are.
     */
    public boolean isUnseen(String memberId) {
        return (!this.senderId.equals(memberId) && this.status != StatusSeen);
    }

    public long getId() {
        return this.id;
    }

    public long getDateMillis() {
        return this.dateCreated;
    }

    public Long getMessageId() {
        return messageId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getType() {
        return type;
    }

    @Override
    public void update(ChatMessage c) {
        copyDataFrom(c);
    }

    @Override
    public int compareTo(ChatMessage cm) {
        return ((Long) this.dateCreated).compareTo(cm.dateCreated);
    }

    /**
     * Copies every serialized field, including id, so the receiver takes on the other message's
     * identity. The files list is shared rather than cloned.
     */
    public void copyDataFrom(ChatMessage cm) {
        this.id = cm.id;
        this.messageId = cm.messageId;
        this.complexChatId = cm.complexChatId;
        this.senderId = cm.senderId;
        this.dateCreated = cm.dateCreated;
        this.dateUpdated = cm.dateUpdated;
        this.lastUpdateMessage = cm.lastUpdateMessage;
        this.text = cm.text;
        this.status = cm.status;
        this.deleteStatus = cm.deleteStatus;
        this.files = cm.files;
        this.contentId = cm.contentId;
        this.type = cm.type;
    }

    public String getStringId() {
        return String.valueOf(id);
    }

    public ArrayList<CmFile> getFiles() {
        // A new empty list is returned each time files is null, so adding to it does not attach
        // files to the message.
        return files == null ? new ArrayList<CmFile>() : files;
    }

    public boolean hasFiles() {
        return !(files == null || files.isEmpty());
    }

    /**
     * Returns only the first attachment, or null when there are none.
     */
    public CmFile getFile() {
        return getFiles().isEmpty() ? null : getFiles().get(0);
    }
}
