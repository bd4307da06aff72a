/*
 * Shows news items in a RecyclerView through RecyclerViewAdapterWithLoader. mOnCreateViewHolder
 * inflates item_news into a NewsViewHolder, and mGetItemCount reports the size of the stored
 * collection. Each holder's bind fills in the date, title, event-type label and logo for one
 * position. A tap on the wrap view sends the holder's adapter position to OnNewsClickListener. The
 * constructor stores the caller's list as it is, so later changes to that list are read directly
 * by count and bind.
 */
package mobi.renvelin.android.ui.screens.news.adapters;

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
import mobi.renvelin.android.model.entities.news.MedicalCaseItem;
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase;

public class NewsAdapter extends RecyclerViewAdapterWithLoader {

    /**
     * May be null, in which case mGetItemCount reports zero items.
     */
    private ArrayList<NewsClinicalInterfase> collection;
    /**
     * May be null, in which case taps on items are ignored.
     */
    private OnNewsClickListener listener;

    public NewsAdapter(Context context, ArrayList<NewsClinicalInterfase> collection, OnNewsClickListener listener) {
        super(context);
        this.collection = collection;
        this.listener = listener;
    }

    @Override
    protected RecyclerViewAdapterWithLoader.ViewHolder mOnCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new NewsAdapter.NewsViewHolder(inflater.inflate(R.layout.item_news, parent, false));
    }

    @Override
    public int mGetItemCount() {
        return this.collection == null ? 0 : this.collection.size();
    }

    public interface OnNewsClickListener {
        /**
         * Receives the holder's adapter position at tap time, with no range check, so a holder
         * whose position is unknown passes RecyclerView.NO_POSITION.
         */
        void onClickNews(int position);
    }

    public class NewsViewHolder extends RecyclerViewAdapterWithLoader.ViewHolder {

        @BindView(R.id.wrap)
        ViewGroup wrap;
        @BindView(R.id.imgInclude)
        ViewGroup imgInclude;
        @BindView(R.id.imageLogo)
        ImageView imageLogo;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.typeEvent)
        TextView typeEvent;
        @BindView(R.id.typeEventWrap)
        ViewGroup typeEventWrap;

        /**
         * Read once from the inflated label so bind can restore it on every call. Holders are
         * recycled, so a status colour set for one item would otherwise carry over to the next
         * item shown in this holder.
         */
        private final android.graphics.drawable.Drawable defaultTypeEventBackground;

        NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind, because typeEvent is only assigned by that call.
            defaultTypeEventBackground = typeEvent.getBackground();
        }

        @Override
        public void bind(int position) {
            // Hidden first and shown again only when the event type is non-empty, so a recycled
            // holder does not keep the previous item's label visible.
            typeEventWrap.setVisibility(View.GONE);

            NewsClinicalInterfase item = collection.get(position);
            // Only the imgInclude container is toggled further down, so the image itself is always
            // left visible.
            imageLogo.setVisibility(View.VISIBLE);

            date.setText(item.getData());
            title.setText(item.getTitle());
            typeEvent.setText(item.getEventType());

            if (!GeneralUtils.isNullOrEmpty(item.getEventType()))
                typeEventWrap.setVisibility(View.VISIBLE);

            //set backgound for statusType (for filter)
            typeEvent.setBackgroundDrawable(defaultTypeEventBackground);
            // This runs after the default background has been restored, so a matching alias
            // overrides it for this item only. For example, an alias matching ALEAS_REVIEW paints
            // the label medCaseTypeReview, and the next item bound here starts again from the
            // default.
            if (item instanceof MedicalCaseItem) {

                String statusTypeAlias = ((MedicalCaseItem) item).getStatusAlias();

                // Only these four aliases set a background. Other aliases, and items that are not
                // MedicalCaseItem, keep the label's default background from the layout.
                if (GeneralUtils.compareStrings(statusTypeAlias, MedicalCaseItem.ALEAS_REMARCS)) {
                    typeEvent.setBackgroundResource(R.color.medCaseTypeRemarcs);
                } else if (GeneralUtils.compareStrings(statusTypeAlias, MedicalCaseItem.ALEAS_REVIEW)) {
                    typeEvent.setBackgroundResource(R.color.medCaseTypeReview);
                } else if (GeneralUtils.compareStrings(statusTypeAlias, MedicalCaseItem.ALEAS_PUBLISH)) {
                    typeEvent.setBackgroundResource(R.color.medCaseTypePublish);
                } else if (GeneralUtils.compareStrings(statusTypeAlias, MedicalCaseItem.ALEAS_NEW)) {
                    typeEvent.setBackgroundResource(R.color.medCaseTypeNew);
                }

            }

            //set logo
            if (!GeneralUtils.isNullOrEmpty(item.getLogo())) {
                // The whole imgInclude container is shown or hidden rather than imageLogo alone. A
                // null or empty logo hides it, so a recycled holder does not show the previous
                // item's picture.
                imgInclude.setVisibility(View.VISIBLE);
                UIUtils.loadImage(imageLogo, item.getLogo());
            } else {
                imgInclude.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.wrap)
        void onWrapCLick() {
            if (listener == null)
                return;

            // The position is read when the tap happens, not when the holder was bound, so it
            // reflects any moves since bind.
            listener.onClickNews(getAdapterPosition());
        }
    }


}
