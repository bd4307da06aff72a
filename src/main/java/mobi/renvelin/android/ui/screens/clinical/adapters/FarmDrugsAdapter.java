/*
 * Fills a view group with one row per drug label taken from the caller's list. Unless justLook is
 * set, tapping a row opens a yes/no warning dialog. On yes, the drug is removed from that list and
 * every row is rebound. A single dialog field shared by all rows keeps at most one confirmation
 * open at a time.
 */
package mobi.renvelin.android.ui.screens.clinical.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beta.framework.android.ui.adapters.ViewGroupAdapter;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.medicalCase.DrugItem;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;

public class FarmDrugsAdapter extends ViewGroupAdapter<FarmDrugsAdapter.ViewHolder> {

    private ArrayList<DrugItem> collection;
    private Context context;
    private boolean justLook;
    /**
     * Non-null only while a confirmation dialog is open; the answer handlers reset it.
     */
    private Dialog dialog = null;

    public FarmDrugsAdapter(ArrayList<DrugItem> collection, Context context, boolean justLook) {
        this.collection = collection;
        this.context = context;
        this.justLook = justLook;
    }

    /**
     * Rows built while this was true never get a listener, and onClick checks it again, so turning
     * it on later also blocks rows that already exist.
     */
    public void setJustLook(boolean justLook) {
        this.justLook = justLook;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, int position, ViewGroup viewGroup, int itemType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_clinical_drags, viewGroup, false));
    }

    @Override
    public int getItemsCount() {
        // A null list is shown as no rows.
        return collection == null ? 0 : collection.size();
    }

    class ViewHolder extends ViewGroupAdapter.ViewHolder {

        ViewGroup root;
        TextView titile;

        /**
         * The bind position, kept so the delete handler knows which item to remove.
         */
        int xPosition;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            titile = itemView.findViewById(R.id.dragsName);
            // Read-only rows get no click listener at all.
            if (justLook)
                return;

            root.setOnClickListener(this);

        }

        @Override
        public void bind(int position) {
            xPosition = position;

            DrugItem item = collection.get(position);
            // For a null item the row keeps whatever text it had before.
            if (item == null)
                return;

            titile.setText(item.getLable());
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.root:

                    if (justLook)
                        return;

                    // While a confirmation is open, further taps on any row are ignored.
                    if (dialog != null)
                        return;
                    dialog = MDialogsManager.showDialog(context, R.string.titleDeleteIcod, R.string.titleDialogWarn, R.string.yes, R.string.no, isOk -> {
                        // Removes the item by the position saved at bind time;
                        // notifyDataSetChanged rebinds the rows so the saved positions line up
                        // with the list again.
                        collection.remove(xPosition);
                        notifyDataSetChanged();
                        dialog = null;
                    }, isNo -> {
                        // Cancels the dialog and clears the field so the next tap can open a new
                        // confirmation.
                        dialog.cancel();
                        dialog = null;
                    });

                    break;
            }
        }
    }
}
