package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.medicalCase.DrugItem;

public class MedicalDrugsResponse extends BaseResponseModelM<ArrayList<DrugItem>> {

    /**
     * Overriding this method as {@link ArrayList<DrugItem>} in case when data field can be empty.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<DrugItem> getData() {
        // Returns a new empty list when the base is null, otherwise the items field.
        return super.getData() == null ? new ArrayList<>() : items;
    }
}
