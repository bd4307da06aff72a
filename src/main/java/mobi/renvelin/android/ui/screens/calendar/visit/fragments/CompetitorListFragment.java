/*
 * Selection screen with search for competitors; it turns the competitor list from the arguments
 * into selectable items and gives them to the shared searcher.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.db.mappers.ToSelectableItemMapper;

public class CompetitorListFragment extends SelectItemWithSearchFragment {

    @Override
    protected void unpackArguments(Bundle args) {
        ArrayList competitors = args.getParcelableArrayList("args_competitors");
        // With no list argument, the existing items are kept unchanged.
        if (competitors == null) {
            return;
        }
        items.clear();
        items.addAll(ToSelectableItemMapper.convertCompetitorsToSelectableItems(competitors));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAppBarTitle(getString(R.string.visit_select_competitor));
        // The searcher receives the items only after the view is created, when unpackArguments has
        // already filled them.
        searcher.setSelectableItems(items);
    }

    @Override
    protected String getHintTitle() {
        return getString(R.string.visit_start_enter_competitor);
    }
}
