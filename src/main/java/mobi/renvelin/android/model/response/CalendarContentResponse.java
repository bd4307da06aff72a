/*
 * Returns visit lists with an empty-list fallback for null data, and getFirstItem gives the first
 * visit or a new ItemVisit when none exist.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.visits.ItemVisit;

public class CalendarContentResponse extends BaseResponseModelM<ArrayList<ItemVisit>> {

    @Override
    public ArrayList<ItemVisit> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public ItemVisit getFirstItem() {
        return getData().isEmpty() ? new ItemVisit() : getData().get(0);
    }
}
