/*
 * Shows a list of strings as RecyclerView rows and reports the tapped string to a listener. Each
 * row inflates one layout and hides its image. When the second-line flag is on, the string is
 * split at a newline into a name label and a detail label. A click looks up the string by the
 * holder's current adapter position rather than the bound position, so the reported item still
 * matches the list after rows move.
 */
package mobi.renvelin.android.ui.screens.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.renvelin.android.R;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {


    /**
     * Held by reference, not copied; bind and getItemCount read it directly, so later changes to
     * it show only after the adapter is notified.
     */
    private List<String> itemList;
    private ClickListener clickListener;
    /**
     * When true, a string with exactly one newline is shown on two labels.
     */
    private boolean isNeedDisplaySecondLine;


    public interface ClickListener {
        void onItemClick(String itemName);
    }

    public SearchAdapter(List<String> itemList, boolean isNeedDisplaySecondLine, ClickListener clickListener) {
        this.itemList = itemList;
        this.clickListener = clickListener;
        this.isNeedDisplaySecondLine = isNeedDisplaySecondLine;
    }

    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_disease_mclinic, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SearchAdapter.ViewHolder holder, final int position) {
        String item = itemList.get(position);
        if (isNeedDisplaySecondLine) {

            // "A\nB" gives two parts, so A goes to the name and B to the detail; "A" or "A\nB\nC"
            // falls through to the else branch with the whole string as the name.
            String[] words = item.split("\n");
            if (words.length == 2) {
                holder.nameLabel.setText(words[0]);
                holder.detailLabel.setText(words[1]);
                // Visibility is set in both branches because holders are recycled, and a row that
                // hid the detail must show it again when reused.
                holder.detailLabel.setVisibility(View.VISIBLE);
            } else {
                holder.nameLabel.setText(item);
                holder.detailLabel.setVisibility(View.GONE);
            }
        } else {
            // The detail label is not touched here, so it keeps whatever state the layout gives
            // it.
            holder.nameLabel.setText(item);
        }


        // A new listener is set on every bind, replacing the one from the holder's earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    // NO_POSITION appears when the item was removed before layout caught up;
                    // skipping it avoids reading a stale index.
                    if(adapterPosition != RecyclerView.NO_POSITION) {
                        clickListener.onItemClick(itemList.get(adapterPosition));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imgView;

        TextView nameLabel;
        TextView detailLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            imgView = itemView.findViewById(R.id.specializationToggleButton);
            imgView.setVisibility(View.GONE);

            nameLabel = itemView.findViewById(R.id.spec_name);

            detailLabel = itemView.findViewById(R.id.detail_label);
        }
    }

}
