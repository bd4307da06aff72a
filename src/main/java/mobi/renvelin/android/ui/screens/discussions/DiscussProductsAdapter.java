/*
 * Shows each Presentation's title in a standard one-line row and reports taps by position to the
 * listener. The item count and the binding both read the shared list when they run, so they always
 * reflect its current contents.
 */
package mobi.renvelin.android.ui.screens.discussions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.ui.base.adapter.BaseItemClickListener;
import mobi.renvelin.android.ui.base.adapter.BaseRecyclerAdapter;

/**
 * One row per discussion product title. The list is shared with the caller, which changes it in place
 * and calls notifyDataSetChanged.
 */
public class DiscussProductsAdapter extends BaseRecyclerAdapter {
    private final ArrayList<Presentation> products;
    private final BaseItemClickListener listener;

    public DiscussProductsAdapter(Context context, ArrayList<Presentation> products,
                                  BaseItemClickListener listener) {
        super(context);
        this.products = products;
        this.listener = listener;
    }

    @Override
    protected RecyclerViewAdapterWithLoader.ViewHolder onCreateDefaultViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public int mGetItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerViewAdapterWithLoader.ViewHolder {
        private final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(v -> {
                // Taps are ignored when there is no listener or when the base adapter reports the
                // position as invalid. The listener gets only the position, which it maps back to
                // its own list.
                if (listener != null && !isPositionInvalid(getAdapterPosition()))
                    listener.onItemClick(getAdapterPosition());
            });
        }

        @Override
        public void bind(int position) {
            // The title is read from the list at bind time, so an in-place edit shows only after
            // the caller notifies the adapter.
            name.setText(products.get(position).getItemTitle());
        }
    }
}
