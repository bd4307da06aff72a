/*
 * Lists code items as rows showing a title and a code, and removes a row from the shared list
 * after the user confirms in a dialog. Tapping a row opens the confirmation unless justLook is set
 * or a dialog is already open. Confirming removes the item at the holder's last bound position and
 * redraws every row.
 */
package mobi.renvelin.android.ui.screens.prescription.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import beta.framework.android.ui.adapters.ViewGroupAdapter;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.news.IcodItem;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;

public class FarmIcodeAdapter extends ViewGroupAdapter<FarmIcodeAdapter.ViewHolder> {

    private ArrayList<IcodItem> collection;
    private Context context;
    private boolean justLook;
    /**
     * Non-null while a delete confirmation is open, which blocks further taps from opening
     * another.
     */
    private Dialog dialog = null;

    public FarmIcodeAdapter(ArrayList<IcodItem> collection, Context context, boolean justLook) {
        this.collection = collection;
        this.context = context;
        this.justLook = justLook;
    }

    /**
     * onClick checks the new value at once, but rows created earlier keep or lack the click
     * listener their constructor set.
     */
    public void setJustLook(boolean justLook) {
        this.justLook = justLook;
    }

    @Override
    protected FarmIcodeAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, int i, ViewGroup viewGroup, int i2) {
        return new FarmIcodeAdapter.ViewHolder(inflater
                .inflate(R.layout.item_clinical_icode, viewGroup, false));
    }

    @Override
    public int getItemsCount() {
        // A null list shows no rows.
        return collection == null? 0: collection.size();
    }

    class ViewHolder extends ViewGroupAdapter.ViewHolder {

        int xPosition;
        ViewGroup root;
        TextView titile;
        TextView code;


        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            titile = itemView.findViewById(R.id.lable);
            code = itemView.findViewById(R.id.code);

            // The click listener is attached only to holders created while justLook is false.
            if(!justLook){
                root.setOnClickListener(this);
            }
        }

        @Override
        public void bind(int position) {
            xPosition = position;
            IcodItem item = collection.get(position);
            // A null entry leaves the recycled row's previous text.
            if(item == null){
                return;
            }
            titile.setText(item.getTitle());
            code.setText(item.getCode());
        }


        @Override
        public void onClick(View v) {
            if(justLook){
                return;
            }
            if(dialog != null)
                return;

            dialog = MDialogsManager.showDialog(context, R.string.titleDeleteDiagn,  R.string.titleDialogWarn, R.string.yes, R.string.no, confirm -> {
                // Removes by the position saved at bind time and redraws, so later rows rebind
                // with shifted positions.
                collection.remove(xPosition);
                notifyDataSetChanged();
                dialog = null;
            }, decline -> {
                // Clears the field so a later tap can open a new confirmation.
                dialog.cancel();
                dialog = null;
            });
        }
    }

}
