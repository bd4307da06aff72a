package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.pharm.PharmCaseItem;

public class PharmListResponse extends BaseResponseModelM<ArrayList<PharmCaseItem>> {

    /**
     * Overriding this method as {@link ArrayList<PharmCaseItem>} in case when data field can be
     * empty.
     */
    @Override
    public ArrayList<PharmCaseItem> getData() {
        // Never null: a null base value is replaced by a fresh empty list each time.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
