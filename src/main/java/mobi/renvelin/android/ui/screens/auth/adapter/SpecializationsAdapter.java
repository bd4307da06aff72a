/*
 * Lists specialization names in the platform's single-line list item, writing each name into its
 * text1 view. A tap reports the row's adapter position rather than the item, so the caller looks
 * the item up in its own list.
 */
package mobi.renvelin.android.ui.screens.auth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.SpecializationTranslate;
import mobi.renvelin.android.ui.base.adapter.BaseItemClickListener;
import mobi.renvelin.android.ui.base.adapter.BaseRecyclerAdapter;

/**
 * One row per specialization name. The list is shared with the caller, which changes it in place
 * and calls notifyDataSetChanged.
 */
public class SpecializationsAdapter extends BaseRecyclerAdapter {
    private final ArrayList<SpecializationTranslate> specializations;
    private final BaseItemClickListener listener;

    public SpecializationsAdapter(Context context, ArrayList<SpecializationTranslate> specializations,
                                  BaseItemClickListener listener) {
        super(context);
        this.specializations = specializations;
        this.listener = listener;
    }

    @Override
    protected RecyclerViewAdapterWithLoader.ViewHolder onCreateDefaultViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public int mGetItemCount() {
        // Counts directly from the shared list, so the count follows in-place changes once the
        // caller notifies the adapter.
        return specializations.size();
    }

    public class ViewHolder extends RecyclerViewAdapterWithLoader.ViewHolder {
        private final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            // A tap is dropped if no listener is set or if isPositionInvalid rejects the position.
            // The position can be stale while a row is being removed or rebound.
            itemView.setOnClickListener(v -> {
                if (listener != null && !isPositionInvalid(getAdapterPosition()))
                    listener.onItemClick(getAdapterPosition());
            });
        }

        @Override
        public void bind(int position) {
            // Position indexes the shared list directly; this adapter adds no header offset.
            name.setText(specializations.get(position).getName());
        }
    }
}
