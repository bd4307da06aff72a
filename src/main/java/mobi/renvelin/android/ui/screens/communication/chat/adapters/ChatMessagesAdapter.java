/*
 * Feeds a chat RecyclerView with one row per message plus one extra trailing row. The row type
 * comes from the deleted flag, the message type, and whether the sender id equals the current
 * user's chat id; each type pairs a holder class with the left or right layout. BaseViewHolder
 * learns its side from that layout and fills in the text, time, day label, seen icon and file
 * card. Long presses on your own messages and taps on a file card reach Listener with the message
 * position. setSeenComponent must be called before any non-deleted message row binds.
 */
package mobi.renvelin.android.ui.screens.communication.chat.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;
import beta.framework.android.util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mobi.renvelin.android.R;
import mobi.renvelin.android.collections.ParallaxList;
import mobi.renvelin.android.constants.Const;
import mobi.renvelin.android.model.entities.chat.ChatInfo;
import mobi.renvelin.android.model.entities.chat.ChatMessage;
import mobi.renvelin.android.model.entities.chat.CmFile;
import mobi.renvelin.android.ui.screens.communication.chat.components.SeenComponent;
import mobi.renvelin.android.utils.MTimeUtils;
import mobi.renvelin.android.utils.SPManager;

public class ChatMessagesAdapter extends RecyclerViewAdapterWithLoader {

    /**
     * Each pair separates other people's rows from your own; TYPE_DOCTOR_INFO is returned only for
     * the trailing extra position.
     */
    private static final int TYPE_MSG = 1;
    private static final int TYPE_MY_MSG = 2;
    private static final int TYPE_PRESCRIPTION = 3;
    private static final int TYPE_MY_PRESCRIPTION = 4;
    private static final int TYPE_VISIT = 5;
    private static final int TYPE_MY_VISIT = 6;
    private static final int TYPE_DOCTOR_INFO = 7;
    private static final int TYPE_DELETED_MSG = 8;
    private static final int TYPE_MY_DELETED_MSG = 9;

    private final Listener listener;
    private final ParallaxList<ChatMessage> messages;
    /**
     * Read once at construction from the stored user's profile and compared with each message's
     * sender id.
     */
    private final String myId;
    private final ChatInfo.DoctorInfo doctorInfo;
    private SeenComponent seenComponent;
    private int myTextColor;
    private int mySecondaryTextColor;
    private int textColor;
    private int secondaryTextColor;

    public ChatMessagesAdapter(Context context,
                               ParallaxList<ChatMessage> messages,
                               ChatInfo.DoctorInfo doctorInfo,
                               Listener listener) {
        super(context);
        this.messages = messages;
        this.doctorInfo = doctorInfo;
        this.listener = listener;
        // SPManager.getUser() and its profile must be non-null when the adapter is built.
        this.myId = SPManager.getUser().getProfile().getChatUserId();
        // Colours are resolved once here and reused on every bind.
        myTextColor = this.resources.getColor(R.color.white);
        mySecondaryTextColor = this.resources.getColor(R.color.secondaryMyMsgTextColor);
        textColor = this.resources.getColor(android.R.color.black);
        secondaryTextColor = this.resources.getColor(R.color.secondaryMsgTextColor);
    }

    @Override
    public int getItemCount() {
        // One extra row follows the messages; with three messages there are four items and
        // position 3 is the extra row.
        return mGetItemCount() + 1;
    }

    @Override
    public int mGetItemCount() {
        // A null list counts as empty, so the adapter then shows only the extra row.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void setUpdating(boolean updating) {
    }

    public boolean isUpdating() {
        return isUpdating;
    }

    @Override
    public int getItemViewType(int position) {
        // The extra position is handled before messages.get, which would otherwise be out of
        // range; for example, with five messages, position 5 maps here.
        if (position == mGetItemCount()) {
            return TYPE_DOCTOR_INFO;
        }
        final ChatMessage chatMessage = messages.get(position);
        // getSenderId must not return null for any message.
        boolean isMy = chatMessage.getSenderId().equals(myId);
        // The deleted check comes first, so a deleted prescription or visit is still shown as a
        // deleted row.
        if (chatMessage.isDeleted()) {
            return isMy ? TYPE_MY_DELETED_MSG : TYPE_DELETED_MSG;
        }
        int type = chatMessage.getType();
        // message type 1 is shown as a prescription, 2 as a visit, anything else as plain text
        switch (type) {
            case Const.MESSAGE_TYPE_PRESCRIPTION:
                return isMy ? TYPE_MY_PRESCRIPTION : TYPE_PRESCRIPTION;
            case Const.MESSAGE_TYPE_VISIT:
                return isMy ? TYPE_MY_VISIT : TYPE_VISIT;
            default:
                return isMy ? TYPE_MY_MSG : TYPE_MSG;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts ending in _l are used for other senders and _r for your own; the holder later
        // recognises the right layout by the presence of R.id.r.
        switch (viewType) {
            case TYPE_MSG:
                return new MessageViewHolder(inflater.inflate(R.layout.list_item_message_l, parent, false));
            case TYPE_MY_MSG:
                return new MessageViewHolder(inflater.inflate(R.layout.list_item_message_r, parent, false));
            case TYPE_PRESCRIPTION:
                return new PrescriptionViewHolder(inflater.inflate(R.layout.list_item_message_l, parent, false));
            case TYPE_MY_PRESCRIPTION:
                return new PrescriptionViewHolder(inflater.inflate(R.layout.list_item_message_r, parent, false));
            case TYPE_VISIT:
                return new VisitViewHolder(inflater.inflate(R.layout.list_item_message_l, parent, false));
            case TYPE_MY_VISIT:
                return new VisitViewHolder(inflater.inflate(R.layout.list_item_message_r, parent, false));
            case TYPE_DELETED_MSG:
                return new DeletedMessageViewHolder(inflater.inflate(R.layout.list_item_message_l, parent, false));
            case TYPE_MY_DELETED_MSG:
                return new DeletedMessageViewHolder(inflater.inflate(R.layout.list_item_message_r, parent, false));
            // The extra row and any unexpected type share a holder whose bind does nothing.
            case TYPE_DOCTOR_INFO:
            default:
                return new NotImplementedViewHolder(inflater.inflate(R.layout.list_chat_item_not_implemented, parent, false));
        }
    }

    public class MessageViewHolder extends BaseViewHolder {

        MessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class PrescriptionViewHolder extends BaseViewHolder {

        PrescriptionViewHolder(View itemView) {
            super(itemView);
            // bind calls showContentLayout again with hasFiles(), so this setting only holds until
            // the first bind.
            showContentLayout(true);
        }
    }

    public class VisitViewHolder extends BaseViewHolder {

        VisitViewHolder(View itemView) {
            super(itemView);
            showContentLayout(true);
        }
    }

    public class DeletedMessageViewHolder extends BaseViewHolder {

        DeletedMessageViewHolder(View itemView) {
            super(itemView);
            // The placeholder text and hidden card persist, because bind is overridden and only
            // recolours the row and sets the date.
            showContentLayout(false);
            status.setVisibility(View.GONE);
            textTv.setText(R.string.deleted_msg);
        }

        @Override
        public void bind(int position) {
            final ChatMessage chatMessage = messages.get(position);
            textTv.setTextColor(isMy ? mySecondaryTextColor : secondaryTextColor);
            dateTv.setTextColor(isMy ? mySecondaryTextColor : secondaryTextColor);
            setupDate(position, chatMessage);
        }
    }

    public class NotImplementedViewHolder extends ViewHolder {

        private Unbinder unbinder;

        public NotImplementedViewHolder(View itemView) {
            super(itemView);
            // Keeps the returned Unbinder for the extra-row layout.
            unbinder = ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {

        }
    }

    public class BaseViewHolder extends ViewHolder implements View.OnLongClickListener {

        @BindView(R.id.textTv)
        TextView textTv;

        @BindView(R.id.mainDateTv)
        TextView mainDateTv;

        @BindView(R.id.dateTv)
        TextView dateTv;

        @BindView(R.id.status)
        ImageView status;

        @BindView(R.id.contentL)
        View contentL;

        @BindView(R.id.contentImage)
        ImageView contentImage;

        @BindView(R.id.contentTitle)
        TextView contentTitle;

        @BindView(R.id.contentDescription)
        TextView contentDescription;

        /**
         * Comes from the inflated layout rather than the message; because getItemViewType already
         * picked the layout from the sender, the two agree.
         */
        protected boolean isMy;

        private Unbinder unbinder;

        BaseViewHolder(View itemView) {
            super(itemView);
            isMy = itemView.findViewById(R.id.r) != null;
            unbinder = ButterKnife.bind(this, itemView);

            // The holder is the click listener only for the content card; its onClick below
            // reports file taps.
            contentL.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            final ChatMessage chatMessage = messages.get(position);
            setupDate(position, chatMessage);
            setupStatus(chatMessage);
            setupTextColor(chatMessage);

            // The card is shown when hasFiles() is true, but its title and description are written
            // only when getFile() returns a file.
            showContentLayout(chatMessage.hasFiles());

            CmFile file = chatMessage.getFile();
            if (file != null) {
                setContentInfo(file.getName(), CmFile.getDescription(file.getUrl()));
            }

            if (textTv != null) {
                textTv.setText(chatMessage.getText());
            }

            // Only your own rows get the long-press listener; recycled holders of the same type
            // have the same side, and unbind removes the listener.
            if (isMy) {
                itemView.setOnLongClickListener(this);
            }
        }

        protected void setupDate(final int position, final ChatMessage chatMessage) {
            // The day label shows on the last message of the list and on any message whose next
            // neighbour falls on another day. For example, with rows 0 and 1 on one day and row 2
            // on the next, row 0 hides the label while rows 1 and 2 show it.
            boolean hasNext = position + 1 < messages.size() &&
                    TimeUtils.checkIfSameDay(chatMessage.dateCreated, messages.get(position + 1).dateCreated);
            dateTv.setText(chatMessage.getTime());
            mainDateTv.setVisibility(hasNext ? View.GONE : View.VISIBLE);
            mainDateTv.setText(MTimeUtils.convertMillisToDateDotSeparator(chatMessage.dateCreated));
        }

        protected void setupStatus(final ChatMessage chatMessage) {
            // The status icon appears only on messages whose sender id equals myId.
            status.setVisibility(chatMessage.getSenderId().equals(myId) ? View.VISIBLE : View.GONE);
            // seenComponent picks the icon and must already be set through setSeenComponent.
            status.setImageResource(seenComponent.getImageRes(chatMessage));
        }

        protected void setupTextColor(final ChatMessage chatMessage) {
            textTv.setTextColor(isMy ? myTextColor : textColor);
            contentTitle.setTextColor(isMy ? myTextColor : textColor);
            contentDescription.setTextColor(isMy ? myTextColor : textColor);
            // The time always uses the secondary colour for its side.
            dateTv.setTextColor(isMy ? mySecondaryTextColor : secondaryTextColor);
        }

        @Override
        public void unbind() {
            itemView.setOnLongClickListener(null);
        }

        protected void showContentLayout(boolean show) {
            // The card and the plain text are exclusive: exactly one of them is visible.
            contentL.setVisibility(show ? View.VISIBLE : View.GONE);
            textTv.setVisibility(show ? View.GONE : View.VISIBLE);
            // Your own rows get a white circle with a primary-tinted icon; other rows get a
            // primary circle with a white icon.
            contentImage.setBackgroundResource(isMy ? R.drawable.circle_white : R.drawable.circle_primary);
            contentImage.setColorFilter(resources.getColor(isMy ? R.color.colorPrimary : R.color.white), PorterDuff.Mode.SRC_IN);
        }

        protected void setContentInfo(final String title, final String description) {
            contentTitle.setText(title);
            contentDescription.setText(description);
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed.
            if (listener == null) {
                return false;
            }
            int position = getAdapterPosition();
            // getAdapterPosition can be -1 during layout changes, and the upper bound also
            // excludes the trailing extra row.
            if (position < 0 || position >= messages.size()) {
                return false;
            }
            listener.pickAction(position);
            return true;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position < 0 || position >= messages.size() || listener == null) {
                return;
            }
            // Only the content card registers this click, so the position always refers to a
            // message that has a file card.
            listener.fileClicked(position);
        }
    }

    public void setSeenComponent(SeenComponent component) {
        // Must run before message rows bind, because setupStatus calls into it without a null
        // check.
        this.seenComponent = component;
    }

    /**
     * Positions passed to Listener are indexes into the messages list.
     */
    public interface Listener {
        void fileClicked(int position);

        void pickAction(int position);

        void setVisit();
    }
}
