/*
 * Sets up a result list and a search field whose text goes to SelectableItemsSearcher. The
 * searcher filters its own copy of the items after a short pause and passes the matches to a
 * callback, which replaces shownItems and refreshes ItemsAdapter. A tap on a row reads the item at
 * that position in shownItems, sends its id and name in a bundle and goes back. Subclasses supply
 * the hint and hand their items to searcher; searcher is created in onViewCreated, so they can do
 * that only after the base onViewCreated has run.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.annotations.Container;
import beta.framework.android.ui.adapters.RecyclerViewAdapterWithLoader;
import beta.framework.android.util.BaseAsyncTask;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.visits.SelectableItem;
import mobi.renvelin.android.ui.base.MainBaseFragment;
import mobi.renvelin.android.ui.base.adapter.BaseRecyclerAdapter;
import mobi.renvelin.android.utils.search.BaseSearcher;

/**
 * Base of the pickers that choose one SelectableItem from a list filtered by the typed text. The
 * choice goes back to the caller as "args_selectable_id" and "args_selectable_name".
 */
@Container(layout = R.layout.fragment_specializations)
public abstract class SelectItemWithSearchFragment extends MainBaseFragment<SelectItemWithSearchFragment.ViewHolder> {

    /** The full list, filled by the subclass. */
    protected final ArrayList<SelectableItem> items = new ArrayList<>();
    /** The filtered list on screen. */
    private final ArrayList<SelectableItem> shownItems = new ArrayList<>();
    /**
     * A new searcher is made for each view and starts with no items, so the subclass has to pass
     * the items again after the view is recreated.
     */
    protected SelectableItemsSearcher searcher;
    private ItemsAdapter adapter;

    protected abstract String getHintTitle();

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ItemsAdapter(getContext());
        bholder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bholder.recyclerView.setAdapter(adapter);
        bholder.inputEt.setHint(getHintTitle());

        searcher = new SelectableItemsSearcher(getContext());
        searcher.attachInput(bholder.inputEt, null);
        // The adapter's loading state follows the searcher: it turns on when a search is queued
        // and off just before the results arrive.
        searcher.setSearchStateListener(state -> adapter.setUpdating(state));
        searcher.setItemsCallback(result -> {
            shownItems.clear();
            shownItems.addAll(result);
            // The no-data text is set only when the filter returns nothing; notifyDataSetChanged
            // then redraws the list either way.
            if (shownItems.isEmpty()) adapter.setNoDataText(getString(R.string.search_no_data));
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The searcher is released together with the view it was attached to in onViewCreated.
        searcher.onDestroy();
    }

    private void onItemClick(int index) {
        // The index is an adapter position that the tap handler has already checked, and it is
        // read against the filtered list, so it names the row the user saw.
        SelectableItem item = shownItems.get(index);
        Bundle result = new Bundle();
        result.putString("args_selectable_id", item.id);
        result.putString("args_selectable_name", item.name);
        sendBundle(result);
        backPressed();
    }

    public class ViewHolder extends MainBaseFragment.ViewHolder {
        final RecyclerView recyclerView;
        final EditText inputEt;

        public ViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.spec_recycler);
            inputEt = view.findViewById(R.id.spec_search_et);
        }
    }

    /**
     * Filters the held items by a case-insensitive substring of their name; phrases shorter than 2
     * characters give the whole list.
     */
    public static class SelectableItemsSearcher extends BaseSearcher {
        private final ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        private BaseAsyncTask.Callback<ArrayList<SelectableItem>> callback;

        public SelectableItemsSearcher(Context context) {
            super(context);
        }

        @Override
        public void nextSearch(String phrase) {
            stopSearch();
            notifySSListener(true);
            // A null phrase becomes empty and spaces at either end are dropped, so "  ab "
            // searches for "ab". The filter runs on the handler 300 ms after this call.
            runnable = new SearcherRunnable(phrase == null ? "" : phrase.trim());
            handler.postDelayed(runnable, 300L);
        }

        void setItemsCallback(BaseAsyncTask.Callback<ArrayList<SelectableItem>> callback) {
            this.callback = callback;
        }

        /**
         * Copies the list and shows it whole.
         */
        public void setSelectableItems(ArrayList<SelectableItem> list) {
            selectableItems.clear();
            // The list is copied, so later changes to the caller's list do not reach the filter.
            // The search("") that follows runs at once, without the delay, and sends every item to
            // the callback, if one is set.
            selectableItems.addAll(list);
            search("");
        }

        @Override
        protected void search(String phrase) {
            ArrayList<SelectableItem> result = new ArrayList<>();
            for (SelectableItem item : selectableItems) {
                // Phrases of length 0 or 1 match every item. With "ab", only names containing "ab"
                // in any letter case match, such as "Abbott" or "Cabin". An item with a null name
                // matches only the short phrases.
                if (phrase == null || phrase.length() < 2
                        || (item.name != null && item.name.toLowerCase().contains(phrase.toLowerCase())))
                    result.add(item);
            }
            // The loading flag is turned off before the results are handed over, and both happen
            // on the thread that ran the search.
            notifySSListener(false);
            if (callback != null) callback.success(result);
        }
    }

    private class ItemsAdapter extends BaseRecyclerAdapter {

        ItemsAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerViewAdapterWithLoader.ViewHolder onCreateDefaultViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new ItemHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public int mGetItemCount() {
            return shownItems.size();
        }

        class ItemHolder extends RecyclerViewAdapterWithLoader.ViewHolder {
            private final TextView label;

            ItemHolder(View itemView) {
                super(itemView);
                label = itemView.findViewById(android.R.id.text1);
                itemView.setOnClickListener(v -> {
                    // A tap counts only when isPositionInvalid accepts the current adapter
                    // position, which RecyclerView can report as NO_POSITION while the list is
                    // being updated.
                    if (!isPositionInvalid(getAdapterPosition())) onItemClick(getAdapterPosition());
                });
            }

            @Override
            public void bind(int position) {
                label.setText(shownItems.get(position).name);
            }
        }
    }
}
