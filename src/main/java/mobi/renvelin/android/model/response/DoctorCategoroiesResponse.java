/*
 * Lists doctor categories through two paths: getData checks the base value, while getItems and
 * getFirstItem read the inherited items field.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.DoctorCategory;

@SuppressWarnings("unchecked")
public class DoctorCategoroiesResponse extends BaseResponseModelM<ArrayList<DoctorCategory>> {

    /**
     * Overriding this method as {@link ArrayList<DoctorCategory>} in case when data field can be empty.
     */
    @Override
    public ArrayList<DoctorCategory> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public ArrayList<DoctorCategory> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public DoctorCategory getFirstItem() {
        // Unlike most first-item helpers here, this returns null rather than a blank object when
        // there are no items.
        return getItems().isEmpty() ? null : getItems().get(0);
    }
}
