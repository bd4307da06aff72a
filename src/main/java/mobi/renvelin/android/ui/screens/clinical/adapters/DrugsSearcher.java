/*
 * Filters an in-memory drug list by label. Each nextSearch stops the previous search, reports that
 * a search is running and posts a runnable for the trimmed filter after 300 ms. search picks
 * either the full list or the label matches and hands them to handleResult, which reports the end
 * of the search and passes the list to the callback.
 */
package mobi.renvelin.android.ui.screens.clinical.adapters;

import android.content.Context;

import beta.framework.android.util.BaseAsyncTask;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.medicalCase.DrugItem;
import mobi.renvelin.android.utils.MGeneralUtils;
import mobi.renvelin.android.utils.search.BaseSearcher;

public class DrugsSearcher extends BaseSearcher {

    /**
     * setDrugs copies the caller's elements into this list, so later changes to the caller's list
     * do not affect searches.
     */
    private final ArrayList<DrugItem> drugs = new ArrayList<>();
    private BaseAsyncTask.Callback<ArrayList<DrugItem>> callback;

    public DrugsSearcher(Context context) {
        super(context);
    }

    @Override
    public void nextSearch(String filter) {
        stopSearch();
        notifySSListener(true);
        // A null filter is treated as an empty string.
        runnable = new SearcherRunnable(filter == null ? "" : filter.trim());
        handler.postDelayed(runnable, 300L);
    }

    public void setDrugsCallback(BaseAsyncTask.Callback<ArrayList<DrugItem>> callback) {
        this.callback = callback;
    }

    public void setDrugs(ArrayList<DrugItem> drugs) {
        this.drugs.clear();
        this.drugs.addAll(drugs);
    }

    @Override
    protected void search(String filter) {
        // Filters under two characters return the whole list; for example "a" lists every drug,
        // while "pa" triggers matching.
        if (MGeneralUtils.isNullOrEmpty(filter) || (filter.length() > 0 && filter.length() < 2)) {
            handleResult(drugs);
        } else {
            ArrayList<DrugItem> result = new ArrayList<>();
            for (DrugItem drugItem : drugs) {
                // Matching ignores case and looks for a substring, so the filter "PA" matches any
                // label containing "pa" anywhere.
                if (drugItem.getLable().toLowerCase().contains(filter.toLowerCase()))
                    result.add(drugItem);
            }
            handleResult(result);
        }
    }

    private void handleResult(ArrayList<DrugItem> res) {
        // The end of the search is signalled even when no callback is set; in that case the result
        // is dropped.
        notifySSListener(false);
        if (callback != null)
            callback.success(res);
    }
}
