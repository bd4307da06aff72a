package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.news.MedicalCaseItem;

@SuppressWarnings("unchecked")
public class MedicalCaseBodyResponse extends BaseResponseModelM<ArrayList<MedicalCaseItem>> {

    /**
     * Overriding this method as {@link ArrayList<MedicalCaseItem>} in case when data field can be
     * empty.
     */
    @Override
    public ArrayList<MedicalCaseItem> getData() {
        // With no base data this yields an empty list; otherwise it returns the inherited items
        // field.
        return super.getData() == null ? new ArrayList<>() : items;
    }
}
