/*
 * Screen listing a visit's promos in a RecyclerView. It copies the promos from the arguments into
 * one list and passes that list to the adapter. When the adapter's save callback fires, the
 * fragment sends the same list back as a result and navigates back.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.annotations.Container;

import butterknife.BindView;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.visits.Promo;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.screens.calendar.adapter.PromoAdapter;

@Container(layout = R.layout.fragment_promo)
public class PromoFragment extends MainBaseFragment<PromoFragment.ViewHolder> {
    /**
     * Final list that the adapter receives and that onSavePromo returns as the result.
     */
    private final ArrayList<Promo> promos = new ArrayList<>();
    private PromoAdapter adapter;

    @Override
    protected ViewHolder onCreateViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void unpackArguments(Bundle args) {
        ArrayList<Promo> incomingPromos = args.getParcelableArrayList("args_visit_promos");
        // A null or empty argument leaves the current list unchanged rather than clearing it.
        if (incomingPromos != null && !incomingPromos.isEmpty()) {
            promos.clear();
            promos.addAll(incomingPromos);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAppBarTitle(getString(R.string.visit_promo));

        bholder.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PromoAdapter(getContext(), promos, this::onSavePromo);
        bholder.recycler.setAdapter(adapter);
        // Turning off the item animator stops change animations when rows update.
        bholder.recycler.setItemAnimator(null);
    }

    private void onSavePromo() {
        Bundle args = new Bundle();
        // The result is sent under args_result_promos before going back, so the caller receives it
        // as the screen closes.
        args.putParcelableArrayList("args_result_promos", promos);
        sendBundle(args);
        backPressed();
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        @BindView(R.id.promo_recycler)
        RecyclerView recycler;

        public ViewHolder(View root) {
            super(root);
        }
    }

}
