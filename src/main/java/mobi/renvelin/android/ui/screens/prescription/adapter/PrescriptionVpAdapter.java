/*
 * A pager adapter with two fixed pages, prescriptions and templates, each holding a RecyclerView
 * backed by a PrescriptionRvdapter. Binding a page hands the matching list to its inner adapter
 * and records the holder in activeViewHolder; unbinding removes it. updatePage and setApdating
 * pass their call on to the bound holders only. A click on an item inside a page reaches the
 * listener as the page index plus the item position.
 */
package mobi.renvelin.android.ui.screens.prescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.ui.adapters.ViewPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.pharm.PharmCaseItem;

public class PrescriptionVpAdapter extends ViewPagerAdapter{

    /**
     * Two pages, indexed by ITEM_PRES (0) and ITEM_TEMPLATE (1).
     */
    private final int COUNT_TAB = 2;
    public static final int ITEM_PRES = 0;
    public static final int ITEM_TEMPLATE = 1;


    /**
     * Holders currently bound; bind adds and unbind removes, so page-wide calls reach only live
     * pages.
     */
    private final ArrayList<PrescriptionVpAdapter.ViewHolder> activeViewHolder = new ArrayList<>();

    private ArrayList<PharmCaseItem> collectionPres, collectionTemplate;
    private OnPrescriptionClickListener listener;




    public PrescriptionVpAdapter(Context context, ArrayList<PharmCaseItem> collectionPres, ArrayList<PharmCaseItem> collectionTemplate, OnPrescriptionClickListener listener) {
        super(context);
        this.collectionPres = collectionPres;
        this.collectionTemplate = collectionTemplate;
        this.listener = listener;
    }


    @Override
    public ViewPagerAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated without a parent, so layout params on the XML root are not applied here.
        return new PrescriptionVpAdapter.ViewHolder(inflater
                .inflate(R.layout.item_tab_material, null, false));
    }

    public class ViewHolder extends ViewPagerAdapter.ViewHolder implements
            PrescriptionRvdapter.OnPresClickListener{

        private static final int POSITION_NONE = -1;

        @BindView(R.id.rvList)
        RecyclerView rv;

        /**
         * -1 until bind sets the page index, and again after unbind.
         */
        private int pos = POSITION_NONE;


        private PrescriptionRvdapter adapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            rv.setLayoutManager(new LinearLayoutManager(context));
            adapter = new PrescriptionRvdapter(context, this);

            rv.setAdapter(adapter);
        }

        @Override
        public void bind(int position) {
            switch (position){
                case ITEM_PRES:
                    // Pages that are not bound get their list again on their next bind.
                    adapter.updateCollection(collectionPres);
                    break;
                case ITEM_TEMPLATE:
                    adapter.updateCollection(collectionTemplate);
                    break;
            }
            pos = position;
            activeViewHolder.add(this);
        }

        @Override
        public void onPresItemClickListener(int xPosition) {
            if(listener == null){
                return;
            }

            // For example, the third row on the template page reports (1, 2).
            listener.onPrescriptionClickListener(pos, xPosition);
        }

        void notifayAdapter(){
            if(adapter == null){
                return;
            }
            adapter.notifyDataSetChanged();
        }

        void setApdating(boolean b){
            if(adapter == null){
                return;
            }
            adapter.setUpdating(b);
        }

        @Override
        public void unbind() {
            super.unbind();
            // Removing here keeps updatePage and setApdating from reaching a holder that no longer
            // shows a page.
            activeViewHolder.remove(this);
            pos = POSITION_NONE;
        }
    }

    @Override
    public int getCount() {
        return COUNT_TAB;
    }

    public void updatePage(){
        // Only bound pages redraw now; other pages get their list again when they are next bound.
        for(PrescriptionVpAdapter.ViewHolder holder: activeViewHolder){
            holder.notifayAdapter();
        }
    }

    public void setApdating(boolean b){
        for(PrescriptionVpAdapter.ViewHolder holder: activeViewHolder){
            holder.setApdating(b);
        }
    }

    public interface OnPrescriptionClickListener {
        void onPrescriptionClickListener(int tab, int item);
    }
}
