/*
 * Filters a locally held list of specializations by name prefix, with typed input delayed before
 * each search. setSpecializations supplies the source list and nextSearch schedules a delayed
 * search. search then hands either the whole list or the matching items to the callback set with
 * setSpecializationCallback. The search-state listener is switched on when a search is scheduled
 * and off when a result is delivered.
 */
package mobi.renvelin.android.ui.screens.auth;

import android.content.Context;

import beta.framework.android.util.BaseAsyncTask;
import beta.framework.android.util.GeneralUtils;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.SpecializationTranslate;
import mobi.renvelin.android.utils.search.BaseSearcher;

public class SpecializationSearcher extends BaseSearcher {

    private final ArrayList<SpecializationTranslate> specializations = new ArrayList<>();
    private BaseAsyncTask.Callback<ArrayList<SpecializationTranslate>> callback;

    public SpecializationSearcher(Context context) {
        super(context);
    }

    @Override
    public void nextSearch(String phrase) {
        stopSearch();
        notifySSListener(true);
        if (phrase == null) phrase = "";
        runnable = new SearcherRunnable(phrase.trim());
        handler.postDelayed(runnable, 300);
    }

    public void setSpecializationCallback(BaseAsyncTask.Callback<ArrayList<SpecializationTranslate>> callback) {
        this.callback = callback;
    }

    public void setSpecializations(ArrayList<SpecializationTranslate> list) {
        specializations.clear();
        specializations.addAll(list);
    }

    @Override
    protected void search(String phrase) {
        // Phrases shorter than two characters give the full list: "c" returns every item, while
        // "ca" keeps only names starting with "ca", ignoring case.
        if (GeneralUtils.isNullOrEmpty(phrase) || phrase.length() > 0 && phrase.length() < 2) {
            handleResult(specializations);
        } else {
            ArrayList<SpecializationTranslate> filtered = new ArrayList<>();
            for (SpecializationTranslate item : specializations) {
                if (item.getName().toLowerCase().startsWith(phrase.toLowerCase()))
                    filtered.add(item);
            }
            handleResult(filtered);
        }
    }

    private void handleResult(ArrayList<SpecializationTranslate> list) {
        notifySSListener(false);
        if (callback != null) callback.success(list);
    }

}
