/*
 * Shows drugs as one list in two sections. When collectionMy is non-empty, a "my" title comes
 * first, then its items, then the "all" title and the collectionAll items. When collectionMy is
 * empty, only the "all" title and its items appear. Every position-to-index rule follows from this
 * layout. Clicking an item row moves that drug to the other list in place and notifies the
 * listener. Both lists are the caller's own objects and are changed directly.
 */
package mobi.renvelin.android.ui.screens.clinical.adapters;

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
import mobi.renvelin.android.model.entities.medicalCase.DrugItem;

public class DrugChoiceAdapter  extends RecyclerViewAdapterWithLoader {

    /**
     * The two tags are used as the holder's itemType and as flags passed to the listener; the code
     * only compares them with each other.
     */
    public static final int MY_DRUGS = 13;

    public static final int ALL_DRUGS = 666;
    /**
     * The four view types cover the item rows and title rows of the two sections.
     */
    private final int CHOISE_TRUE_ITEM = 0;
    private final int CHOISE_FALSE_ITEM = 1;
    private final int CHOISE_FALSE_TITLE = 2;
    private final int CHOISE_TRUE_TITLE = 3;

    private ArrayList<DrugItem> collectionAll;
    private ArrayList<DrugItem> collectionMy;
    private OnDrugClicked listener;
    /**
     * Passed unchanged to the listener when a title row is clicked.
     */
    private int grugFlag;


    public DrugChoiceAdapter(Context context, ArrayList<DrugItem> collectionAll, ArrayList<DrugItem> collectionMy, OnDrugClicked listener, int grugFlag) {
        super(context);
        this.collectionAll = collectionAll;
        this.collectionMy = collectionMy;
        this.listener = listener;
        this.grugFlag = grugFlag;
    }


    @Override
    protected int mGetItemViewType(int position) {
        // Example with 2 "my" drugs and 3 "all" drugs: position 0 is the "my" title, 1–2 are "my"
        // items, 3 is the "all" title and 4–6 are "all" items. With no "my" drugs, position 0 is
        // the "all" title and every later position is an "all" item.
        if (collectionMy.size() == 0 && position == 0) {
            return CHOISE_FALSE_TITLE;
        } else if (collectionMy.size() == 0 && position > 0) {
            return CHOISE_FALSE_ITEM;
        }
        if (collectionMy.size() != 0 && position == 0) {
            return CHOISE_TRUE_TITLE;
        }
        // position - 1 skips the "my" title, so this holds for positions 1 through
        // collectionMy.size().
        if (collectionMy.size() != 0 && ((position - 1) < collectionMy.size())) {
            return CHOISE_TRUE_ITEM;
        }
        if (collectionMy.size() != 0 && (position - 1) == collectionMy.size()) {
            return CHOISE_FALSE_TITLE;
        } else
            return CHOISE_FALSE_ITEM;
    }


    private int getRealCount() {
        int count = 0;

        count += collectionAll != null ? collectionAll.size() : 0;
        count += collectionMy != null ? collectionMy.size() : 0;

        // one title row per non-empty section
        if (collectionMy.size() > 0)
            count = count + 2;
        else  count = count + 1;
        // Example: 3 "all" and 2 "my" give 5 + 2 titles = 7 rows; 3 "all" and 0 "my" give 3 + 1 =
        // 4 rows.
        return count;
    }

    // Converts an adapter position into an index in collectionAll, skipping title rows and the "my" section
    public int getRealPositionAllColection(int xPosition){

        // Skips the "all" title, which is the only row before the items when collectionMy is
        // empty.
        xPosition = xPosition - 1;

        if (collectionMy.size() != 0) {
            // Also skips the "my" title and every "my" item. Example: 2 "my" drugs, position 4
            // becomes 4 - 1 - 1 - 2 = 0, the first "all" drug.
            xPosition = xPosition - 1;
            xPosition = xPosition - collectionMy.size();
        }


        return xPosition;


    }

    @Override
    public int mGetItemCount() {
        return getRealCount();
    }

    @Override
    protected ViewHolder mOnCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Both title types inflate the title layout and both item types inflate the item layout;
        // any other type falls back to the item layout.
        switch (viewType) {
            case CHOISE_TRUE_ITEM:
                return new ViewHolder(inflater.inflate(R.layout.item_drugs_choise, parent, false));
            case CHOISE_TRUE_TITLE:
                return new ViewHolder(inflater.inflate(R.layout.item_drugs_title, parent, false));
            case CHOISE_FALSE_TITLE:
                return new ViewHolder(inflater.inflate(R.layout.item_drugs_title, parent, false));
            case CHOISE_FALSE_ITEM:
                return new ViewHolder(inflater.inflate(R.layout.item_drugs_choise, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_drugs_choise, parent, false));
    }

    public class ViewHolder extends RecyclerViewAdapterWithLoader.ViewHolder {

        @BindView(R.id.lable)
        TextView lable;
        @BindView(R.id.root)
        ViewGroup root;

        private int itemType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        @Override
        public void bind(int position) {
            super.bind(position);
            switch (mGetItemViewType(getAdapterPosition())) {
                case CHOISE_FALSE_TITLE:
                    lable.setText(context.getString(R.string.drugs));
                    break;
                case CHOISE_FALSE_ITEM:
                    DrugItem itemA = collectionAll.get(getRealPositionAllColection(position));
                    lable.setText(itemA.getLable());
                    root.setOnClickListener(this);
                    // Records which list this row came from, so onClick knows which direction to
                    // move the drug.
                    itemType = ALL_DRUGS;
                    break;
                case CHOISE_TRUE_TITLE:
                    lable.setText(context.getString(R.string.adding_drugs));
                    break;
                case CHOISE_TRUE_ITEM:
                    // Subtracting 1 skips the "my" title, which is always at position 0 when this
                    // section exists.
                    DrugItem itemT = collectionMy.get(position - 1);
                    lable.setText(itemT.getLable());
                    // Replaces the listener installed by ButterKnife.bind, so item rows go to
                    // onClick, while title rows keep it and go to onDrugClicked.
                    root.setOnClickListener(this);
                    itemType = MY_DRUGS;
                    break;

            }
        }

        @Override
        public void onClick(View v) {
            if (itemType == ALL_DRUGS) {
                // Moves the drug from its index in "all" to the end of "my". The adapter is not
                // notified of the change in this method.
                collectionMy.add(collectionAll.remove(getRealPositionAllColection(getAdapterPosition())));
                if (listener == null)
                    return;
                listener.onDrugClicked(0, ALL_DRUGS);
            } else {
                // Index in "my" is the adapter position minus the "my" title; the drug is appended
                // to the end of "all".
                collectionAll.add(collectionMy.remove(getAdapterPosition() - 1));
                if (listener == null)
                    return;
                listener.onDrugClicked(0, ALL_DRUGS);
            }
        }

        @OnClick(R.id.root)
        void onDrugClicked() {
            if (listener == null)
                return;

            // Reports the raw adapter position together with the flag given to the constructor.
            listener.onDrugClicked(getAdapterPosition(), grugFlag);
        }

    }

    public interface OnDrugClicked {
        void onDrugClicked(int position, int grugFlag);
    }

}
