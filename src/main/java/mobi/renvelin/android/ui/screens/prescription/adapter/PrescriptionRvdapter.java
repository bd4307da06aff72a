/*
 * Keeps its own list, which updateCollection replaces in full before redrawing; a null argument
 * just empties it. Rows use the platform two-line list layout, with the title in text1 and getData
 * in text2. A click reports the holder's current adapter position, which indexes the list last
 * passed to updateCollection.
 */
package mobi.renvelin.android.ui.screens.prescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.pharm.PharmCaseItem;
import mobi.renvelin.android.ui.base.adapter.BaseRecyclerAdapter;

/**
 * One row per prescription or template: its title and date. A tap reports the row's position.
 */
public class PrescriptionRvdapter extends BaseRecyclerAdapter {
    /**
     * Filled by addAll on each update, so later changes to the caller's list do not reach the
     * adapter until updateCollection runs again.
     */
    private final ArrayList<PharmCaseItem> collection = new ArrayList<>();
    private final OnPresClickListener listener;

    public interface OnPresClickListener {
        void onPresItemClickListener(int xPosition);
    }

    public PrescriptionRvdapter(Context context, OnPresClickListener listener) {
        super(context);
        this.listener = listener;
    }

    public void updateCollection(ArrayList<PharmCaseItem> items) {
        collection.clear();
        if (items != null) collection.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int mGetItemCount() {
        return collection.size();
    }

    @Override
    protected RecyclerViewAdapterWithLoader.ViewHolder onCreateDefaultViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    public class ViewHolder extends RecyclerViewAdapterWithLoader.ViewHolder {
        private final TextView title;
        private final TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            date = itemView.findViewById(android.R.id.text2);
            itemView.setOnClickListener(v -> {
                // The position is read at click time. A click whose position isPositionInvalid
                // rejects is dropped.
                if (listener != null && !isPositionInvalid(getAdapterPosition()))
                    listener.onPresItemClickListener(getAdapterPosition());
            });
        }

        @Override
        public void bind(int position) {
            PharmCaseItem item = collection.get(position);
            title.setText(item.getTitle());
            date.setText(item.getData());
        }
    }
}
