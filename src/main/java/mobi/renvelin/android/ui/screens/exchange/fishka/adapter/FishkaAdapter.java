/*
 * Shows the user's Fishka loyalty cards in a list with a loader. Card rows are FishkaHolders bound
 * by position from the shared fishkaList, and the empty slot is built as a HeaderHolder. Every
 * click in either holder goes to one Listener, with card clicks passing the adapter position. A
 * null listener turns all clicks into no-ops.
 */
package mobi.renvelin.android.ui.screens.exchange.fishka.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.Fishka;
import mobi.renvelin.android.ui.base.adapter.BaseAdapterWithHeader;
import mobi.renvelin.android.ui.views.SwipeShowButtonFishkaView;

public class FishkaAdapter extends RecyclerViewAdapterWithLoader {

    /**
     * Stored without copying, so the caller's later edits show up once the adapter is notified;
     * mGetItemCount reads its size.
     */
    private final ArrayList<Fishka> fishkaList;

    private Listener listener;

    public FishkaAdapter(Context context, ArrayList<Fishka> fishkaList, Listener listener) {
        super(context);
        this.fishkaList = fishkaList;
        this.listener = listener;
    }

    @Override
    protected View onCreateEmptyItemView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.layout_empty_fishka, parent, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty row is the header row: its holder takes the back, add and info clicks.
        return viewType == EMPTY_ITEM ? new HeaderHolder(onCreateEmptyItemView(inflater, parent)) : super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected ViewHolder onCreateDefaultViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new FishkaHolder(inflater.inflate(R.layout.item_fishka, parent, false));
    }

    @Override
    public int mGetItemCount() {
        return fishkaList.size();
    }

    public class FishkaHolder extends BaseAdapterWithHeader.ViewHolder {

        @BindView(R.id.fishka_loyalty)
        TextView loyaltyTv;

        @BindView(R.id.delete)
        View deleteBtn;

        @BindView(R.id.touch_zone)
        View touchZoneView;

        @BindView(R.id.swipe_layout)
        SwipeShowButtonFishkaView swipeLayout;

        public FishkaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.touch_zone)
        public void onFishkaClick() {
            if (listener == null) return;
            // The position is read at click time with getAdapterPosition, not kept from the last
            // bind.
            listener.onFishkaClick(getAdapterPosition());
        }

        @OnClick(R.id.delete)
        public void onDeleteClick() {
            if (listener == null) return;
            listener.onDeleteFishkaClick(getAdapterPosition());
            // Snaps the swiped card shut right away so the delete button does not stay open on
            // this holder.
            swipeLayout.resetCardImmediately();
        }

        @Override
        public void bind(int position) {
            // Positions outside the list, such as 3 when there are three cards, return early and
            // leave the row's previous text in place.
            if (position < 0 || position >= fishkaList.size())
                return;

            Fishka fishka = fishkaList.get(position);

            loyaltyTv.setText(fishka.getLoyaltyId());
        }
    }

    public class HeaderHolder extends BaseAdapterWithHeader.HeaderViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.back_btn)
        public void onBackClick() {
            if (listener == null) return;
            listener.onBackButtonClick();
        }

        @OnClick(R.id.fishka_add_btn)
        public void onAddFishkaClick() {
            if (listener == null) return;
            listener.onAddFishkaClick();
        }

        @OnClick(R.id.fishka_info_btn)
        public void onFishkaInfoClick() {
            if (listener == null) return;
            listener.onFishkaInfoClick();
        }
    }

    /**
     * Position arguments are the adapter positions of the clicked card row.
     */
    public interface Listener {
        void onBackButtonClick();
        void onDeleteFishkaClick(int position);
        void onFishkaClick(int position);
        void onAddFishkaClick();
        void onFishkaInfoClick();
        void onFishkaLinkClick();
    }
}
