/*
 * Shows drug items as rows with a name and a quantity, and lets the user raise or lower each
 * quantity or delete a row after confirming in a dialog. Each row holder remembers its bound
 * position and changes the shared list directly, then redraws every row with notifyDataSetChanged.
 * When justLook is true, the plus and minus buttons are hidden and no click listeners are
 * attached, so the rows are read-only. Only one delete dialog at a time is shown, tracked in the
 * adapter's dialog field.
 */
package mobi.renvelin.android.ui.screens.prescription.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import beta.framework.android.ui.adapters.ViewGroupAdapter;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.medicalCase.DrugItem;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;

public class FarmDrugsAdapterCounter extends  ViewGroupAdapter<FarmDrugsAdapterCounter.ViewHolder> {


    /**
     * Held by reference and edited in place, so the caller's list sees quantity changes and
     * removals.
     */
    private ArrayList<DrugItem> collection;
    private Context context;
    private boolean justLook;

    /**
     * Non-null while a delete confirmation is open; a second row tap is ignored until it closes.
     */
    private Dialog dialog = null;


    public FarmDrugsAdapterCounter(ArrayList<DrugItem> collection, Context context, boolean justLook) {
        this.collection = collection;
        this.context = context;
        this.justLook = justLook;
    }

    @Override
    protected FarmDrugsAdapterCounter.ViewHolder onCreateViewHolder(LayoutInflater inflater, int i, ViewGroup viewGroup, int i2) {
        return new FarmDrugsAdapterCounter.ViewHolder(inflater
                .inflate(R.layout.item_clinical_drags_count, viewGroup, false));
    }

    @Override
    public int getItemsCount() {
        // A null list shows no rows.
        return collection == null? 0 :collection.size();
    }

    class ViewHolder extends ViewGroupAdapter.ViewHolder {

        /**
         * Position from the latest bind; clicks use it to find the item to change or remove.
         */
        int xPosition;

        ViewGroup root;
        TextView titile;
        CardView minus;
        CardView plus;
        TextView counter;


        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            titile = itemView.findViewById(R.id.dragsName);
            minus = itemView.findViewById(R.id.minus);
            plus = itemView.findViewById(R.id.plus);
            counter = itemView.findViewById(R.id.counter);

            // justLook is read once, when the holder is created.
            if(justLook){
                minus.setVisibility(View.INVISIBLE);
                plus.setVisibility(View.INVISIBLE);
            }else {
                root.setOnClickListener(this);
                minus.setOnClickListener(this);
                plus.setOnClickListener(this);
            }
        }

        @Override
        public void bind(int position) {
            xPosition = position;
            DrugItem item = collection.get(position);
            // A null entry leaves whatever text the recycled row showed before.
            if(item == null){
                return;
            }
            titile.setText(item.getLable());
            counter.setText(String.valueOf(item.getQty()));
        }


        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.minus:
                    if(justLook){
                        return;
                    }
                    // The whole list is redrawn after the change so the counter text shows the new
                    // quantity.
                    collection.get(xPosition).minusQty();
                    notifyDataSetChanged();
                    break;

                case R.id.plus:
                    if(justLook){
                        return;
                    }
                    collection.get(xPosition).plusQty();
                    notifyDataSetChanged();
                    break;

                case R.id.root:

                    if(dialog != null)
                        return;
                    dialog = MDialogsManager.showDialog(context, R.string.titleDialogWarn, R.string.titleDeleteDiagn, R.string.yes, R.string.no, confirm -> {

                        // Removes by the position saved at bind time, then redraws so the
                        // remaining rows rebind with shifted positions.
                        collection.remove(xPosition);
                        notifyDataSetChanged();
                        dialog = null;
                    }, decline -> {
                        // Declining cancels the dialog and clears the field so a later tap can
                        // open a new one.
                        dialog.cancel();
                        dialog = null;
                    });
                    break;
            }
        }
    }


}
