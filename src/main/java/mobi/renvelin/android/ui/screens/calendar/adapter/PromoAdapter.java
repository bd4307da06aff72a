/*
 * Builds every row in code rather than from layouts. Each promo row is a horizontal LinearLayout
 * of name, minus button, counter and plus button, and the last row is a single OK button. Plus and
 * minus change the promo's issued quantity in place and rebind only that row, and the caller reads
 * the changed list when onSave fires.
 */
package mobi.renvelin.android.ui.screens.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.visits.Promo;
import mobi.renvelin.android.ui.base.adapter.BaseRecyclerAdapter;

/**
 * One row per promo with its issued/total counter and minus/plus buttons, then the save button.
 * The issued quantity stays between 0 and the promo's count. The list is the caller's and is
 * changed in place.
 */
public class PromoAdapter extends BaseRecyclerAdapter {
    private static final int TYPE_PROMO = 1;
    private static final int TYPE_SAVE = 2;

    private final ArrayList<Promo> promos;
    private final OnSaveListener listener;

    public interface OnSaveListener {
        void onSave();
    }

    public PromoAdapter(Context context, ArrayList<Promo> promos, OnSaveListener listener) {
        super(context);
        this.promos = promos;
        this.listener = listener;
    }

    @Override
    public int mGetItemCount() {
        // An empty list gives no rows, so no save button either. Three promos give four rows:
        // positions 0 to 2 are promos and position 3 is save.
        return promos.isEmpty() ? 0 : promos.size() + 1;
    }

    @Override
    protected int mGetItemViewType(int position) {
        // The one position at or past the list size is the save row.
        return position < promos.size() ? TYPE_PROMO : TYPE_SAVE;
    }

    @Override
    protected RecyclerViewAdapterWithLoader.ViewHolder mOnCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The save button calls onSave with no arguments; the quantities travel in the shared
        // list.
        if (viewType == TYPE_SAVE) {
            Button save = new Button(context);
            save.setText(R.string.ok);
            save.setOnClickListener(v -> {
                if (listener != null) listener.onSave();
            });
            return new RecyclerViewAdapterWithLoader.ViewHolder(save);
        }
        return new PromoHolder(new LinearLayout(context));
    }

    public class PromoHolder extends RecyclerViewAdapterWithLoader.ViewHolder {
        private final TextView name;
        private final TextView counter;

        PromoHolder(LinearLayout root) {
            super(root);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(context);
            counter = new TextView(context);
            Button minus = new Button(context);
            Button plus = new Button(context);
            minus.setText("-");
            plus.setText("+");
            // Zero width with weight 1 gives the name all leftover space, pushing minus, counter
            // and plus to the right edge.
            root.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(minus);
            root.addView(counter);
            root.addView(plus);
            minus.setOnClickListener(v -> change(-1));
            plus.setOnClickListener(v -> change(1));
        }

        private void change(int delta) {
            int position = getAdapterPosition();
            // Ignores a position of -1 during layout changes and any index outside the promo list.
            if (position < 0 || position >= promos.size()) return;
            Promo promo = promos.get(position);
            int qty = promo.getIssuedQty() + delta;
            // Out-of-range taps do nothing. With count 3 and issued 3, plus gives 4 and is
            // dropped. With issued 0, minus gives -1 and is dropped.
            if (qty < 0 || qty > promo.getCount()) return;
            promo.setIssuedQty(qty);
            // Rebinding this row redraws the counter from the updated promo.
            notifyItemChanged(position);
        }

        @Override
        public void bind(int position) {
            Promo promo = promos.get(position);
            name.setText(promo.getName());
            // The counter text comes ready-styled from the promo.
            counter.setText(promo.getCounterSpannable());
        }
    }
}
