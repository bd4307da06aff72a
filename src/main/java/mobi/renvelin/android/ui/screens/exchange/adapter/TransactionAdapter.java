/*
 * Draws one of two lists, chosen by tabPosition. Tab 0 always has two fixed rows, one for each way
 * to exchange points, and reports taps through the listener. Any other tab value shows one row per
 * transaction, or a single empty-state row. onBindViewHolder picks the bind method by holder
 * class, so the view type only decides which holder is created.
 */
package mobi.renvelin.android.ui.screens.exchange.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.HistoryExchange;
import mobi.renvelin.android.model.entities.HistoryExchangeTranslate;

/**
 * Rows of the exchange screen. Tab 0 offers the two ways to exchange points (Fishka card,
 * LikiWiki); tab 1 lists the points transactions. It keeps the caller's list by reference, so
 * whoever changes that list must also notify the adapter.
 */
public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_KIND = 0;
    private static final int TYPE_TRANSACTION = 1;
    /**
     * TYPE_EMPTY creates the same TransactionHolder as TYPE_TRANSACTION; the separate type only
     * keeps the empty row and transaction rows in separate recycling pools.
     */
    private static final int TYPE_EMPTY = 2;

    private final Context context;
    private final ArrayList<HistoryExchange> transactions;
    private final Listener listener;
    /**
     * The field starts at 0, so a new adapter shows the two exchange rows until setTabPosition is
     * called.
     */
    private int tabPosition;

    public TransactionAdapter(Context context, ArrayList<HistoryExchange> transactions, Listener listener) {
        this.context = context;
        this.transactions = transactions;
        this.listener = listener;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
        // A full refresh is needed because switching tabs changes both the number of rows and
        // their types.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (tabPosition == 0) return TYPE_KIND;
        // Off tab 0 all rows share one type: TYPE_EMPTY for the single row of an empty list,
        // TYPE_TRANSACTION otherwise. With 3 transactions there are 3 transaction rows, and with
        // none there is 1 empty row.
        return transactions.isEmpty() ? TYPE_EMPTY : TYPE_TRANSACTION;
    }

    @Override
    public int getItemCount() {
        if (tabPosition == 0) return 2;
        // An empty history still shows one row saying so.
        return Math.max(transactions.size(), 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every type other than TYPE_KIND gets a TransactionHolder, whose bind handles both the
        // empty and the filled case.
        if (viewType == TYPE_KIND)
            return new KindHolder(inflater.inflate(R.layout.item_exchange_kind, parent, false));
        return new TransactionHolder(inflater.inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof KindHolder) {
            ((KindHolder) holder).bind(position);
        } else {
            ((TransactionHolder) holder).bind(position);
        }
    }

    class KindHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView title;

        KindHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.exchange_kind_image);
            title = itemView.findViewById(R.id.exchange_kind_title);
        }

        void bind(int position) {
            // Position 0 is the card exchange and position 1 the other kind; tab 0 has no other
            // positions.
            final boolean fishka = position == 0;
            image.setImageResource(fishka ? R.drawable.img_withdraw_2 : R.drawable.img_likiwiki);
            title.setText(fishka ? R.string.fishka_exchange : R.string.exchange_likiwiki);
            // The click listener is set again on each bind, so a recycled row acts on its current
            // position, and the listener field is checked when the row is tapped.
            itemView.setOnClickListener(v -> {
                if (listener == null) return;
                if (fishka) listener.onFishkaClick();
                else listener.onLikiWikiClick();
            });
        }
    }

    class TransactionHolder extends RecyclerView.ViewHolder {
        private final TextView comment;
        private final TextView date;
        private final TextView points;

        TransactionHolder(View itemView) {
            super(itemView);
            comment = itemView.findViewById(R.id.transaction_comment);
            date = itemView.findViewById(R.id.transaction_date);
            points = itemView.findViewById(R.id.transaction_points);
        }

        void bind(int position) {
            // The empty row reads nothing from the list and clears the date and points, so a
            // recycled row shows no old values.
            if (transactions.isEmpty()) {
                comment.setText(R.string.exchange_history_empty);
                date.setText("");
                points.setText("");
                return;
            }
            HistoryExchange item = transactions.get(position);
            HistoryExchangeTranslate translation = item.getTranslation();
            // A transaction without a translation shows an empty comment.
            comment.setText(translation == null ? "" : translation.getComment());
            // created_at is in seconds.
            date.setText(new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
                    .format(new Date(item.getCreatedAt() * 1000L)));
            points.setText(context.getString(R.string.exchange_history_points, item.getPoints()));
        }
    }

    public interface Listener {
        void onFishkaClick();
        void onLikiWikiClick();
    }
}
