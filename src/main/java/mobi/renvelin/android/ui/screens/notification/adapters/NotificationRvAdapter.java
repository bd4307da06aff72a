/*
 * Shows notifications in a RecyclerView through BaseRecyclerAdapter. mOnCreateViewHolder inflates
 * item_notification into a ViewHolder, whose bind fills in the title, description, time, optional
 * left and right buttons, and logo. A tap on the body, left button or right button goes through
 * handleNotificationClick with type id 4, 2 or 3. That method reads the item's alias and the
 * matching link at the holder's current adapter position and passes them to
 * OnNotifItemClickListener with an isAllowed flag. Bind and each click lookup first call
 * isPositionInvalid, and a rejected position ends the call without reading the list.
 */
package mobi.renvelin.android.ui.screens.notification.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;
import beta.framework.android.util.GeneralUtils;
import beta.framework.android.util.UIUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.notification.Notification;
import mobi.renvelin.android.ui.base.adapter.BaseRecyclerAdapter;
import mobi.renvelin.android.utils.MGeneralUtils;

public class NotificationRvAdapter extends BaseRecyclerAdapter {

    /**
     * Stored as passed, without copying. It must not be null, because mGetItemCount calls size()
     * on it directly.
     */
    private ArrayList<Notification> collection;
    /**
     * May be null, in which case handleNotificationClick returns before reading the position.
     */
    private OnNotifItemClickListener listener;

    public NotificationRvAdapter(Context context, ArrayList<Notification> collection, OnNotifItemClickListener notifClickListener) {
        super(context);
        this.collection = collection;
        this.listener = notifClickListener;
    }

    @Override
    protected NotificationRvAdapter.ViewHolder mOnCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
    return new NotificationRvAdapter.ViewHolder(inflater.inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public int mGetItemCount() {
        return this.collection.size();
    }

    public interface OnNotifItemClickListener {
        /**
         * reactionTypeId is 4 for the body, 2 for the left button and 3 for the right button. link
         * comes from getLink for the same region, and isAllowed comes from matching the item's
         * alias against that region.
         */
        void onClickItem(int position, boolean isAllowed, String link, int reactionTypeId);
    }



    public class ViewHolder extends RecyclerViewAdapterWithLoader.ViewHolder implements View.OnClickListener{

        @BindView(R.id.buttonWrap)
        View buttonWrap;
        @BindView(R.id.lBtn)
        TextView lBtn;
        @BindView(R.id.rBtn)
        TextView rBtn;
        @BindView(R.id.notif_title)
        TextView notifTitle;
        @BindView(R.id.notif_desc)
        TextView notifDesc;
        @BindView(R.id.notif_time)
        TextView notifTime;
        @BindView(R.id.notif_image)
        ImageView notifImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Returns "" for an invalid position, otherwise the item's alias. handleNotificationClick
         * calls it up to three times per tap.
         */
        private String getResultType() {
            if (isPositionInvalid(getAdapterPosition()))
                return "";

            return collection.get(getAdapterPosition()).getAlias();
        }

        @OnClick(R.id.notif_root)
        void onlClickRoot() {
            // The "body" region name selects getBodyLink in getLink and is matched against the
            // alias in handleNotificationClick.
            handleNotificationClick("body", 4);
        }

        @OnClick(R.id.lBtn)
        void onlClickLeft() {
            handleNotificationClick("left", 2);
        }

        @OnClick(R.id.rBtn)
        void onlClickRight() {
            handleNotificationClick("right", 3);
        }

        @Override
        public void bind(int position) {
            // An invalid position returns early, leaving the views with whatever the previous bind
            // set.
            if (isPositionInvalid(position)) {
                return;
            }

            Notification item = collection.get(position);

            notifTitle.setText(item.getTitle());
            notifDesc.setText(item.getDescription());

            // Each button is shown only when its label is non-empty, and the container is hidden
            // only when both labels are empty. For example, left "Accept" and right "" gives lBtn
            // visible, rBtn gone and buttonWrap visible.
            lBtn.setVisibility(MGeneralUtils.isNullOrEmpty(item.getLeftBtn()) ? View.GONE : View.VISIBLE);
            rBtn.setVisibility(MGeneralUtils.isNullOrEmpty(item.getRightBtn()) ? View.GONE : View.VISIBLE);
            buttonWrap.setVisibility((MGeneralUtils.isNullOrEmpty(item.getLeftBtn()) && MGeneralUtils.isNullOrEmpty(item.getRightBtn())) ? View.GONE : View.VISIBLE);

            // Text is set even on a hidden button; it is simply not shown.
            lBtn.setText(item.getLeftBtn());
            rBtn.setText(item.getRightBtn());

            notifTime.setText(item.getTimeFormat());

            //set logo
            if (GeneralUtils.isNullOrEmpty(item.getLogo())) {
                // Hidden so a recycled holder does not display the previous notification's image.
                notifImage.setVisibility(View.GONE);
            } else {
                notifImage.setVisibility(View.VISIBLE);
                UIUtils.loadImage(notifImage, item.getLogo());
            }
        }

        private void handleNotificationClick(String position, int typeId){
            if (listener == null)
                return;

            // getLink and getResultType read the adapter position again and run the same check,
            // returning "" on their own if it has become invalid.
            int adapterPosition = getAdapterPosition();
            if(isPositionInvalid(adapterPosition))
                return;

            // position is a region name ("body", "left" or "right"), not a list index.
            String link = getLink(position);

            // An alias of "buttons" allows both buttons. A body tap does not match here and falls
            // through to the test below, where "buttons" equals neither "body" nor "all", so it is
            // reported as not allowed.
            if(MGeneralUtils.compareStringsIgnoreCase(getResultType(), "buttons")
                    && (MGeneralUtils.compareStringsIgnoreCase(position, "left")
                    || MGeneralUtils.compareStringsIgnoreCase(position, "right"))){

                listener.onClickItem(adapterPosition, true, link, typeId);
                return;
            }

            // A tap is allowed when the alias names its region or is "all". For example, with
            // alias "left", the left button is allowed while the right button and the body are
            // not. With alias "all", every region is allowed.
            if(!(MGeneralUtils.compareStringsIgnoreCase(getResultType(), position))
                    && !(MGeneralUtils.compareStringsIgnoreCase(getResultType(), "all"))){
                // The listener is called in both branches, so every tap is reported with its link
                // and only the flag differs.
                listener.onClickItem(adapterPosition, false, link, typeId);
            }else{
                listener.onClickItem(adapterPosition, true, link, typeId);
            }
        }

        /**
         * Maps a region name to that item's link. An unknown name or an invalid position gives "".
         */
        private String getLink(String view){
            int adapterPosition = getAdapterPosition();
            if(isPositionInvalid(adapterPosition))
                return "";

            if (MGeneralUtils.compareStringsIgnoreCase(view, "left")){
                return collection.get(adapterPosition).getLeftLink();
            }else if (MGeneralUtils.compareStringsIgnoreCase(view, "right")){
                return collection.get(adapterPosition).getRightLink();
            }else if (MGeneralUtils.compareStringsIgnoreCase(view, "body")){
                return collection.get(adapterPosition).getBodyLink();
            }else
                return "";
        }
    }
}
