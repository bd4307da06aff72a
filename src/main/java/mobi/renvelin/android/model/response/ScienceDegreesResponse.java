/*
 * Wraps a reply listing science degrees and offers safe access to the inherited items field.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.ScienceDegree;

public class ScienceDegreesResponse extends BaseResponseModelM<ArrayList<ScienceDegree>> {
    @Override
    public ArrayList<ScienceDegree> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

    public ArrayList<ScienceDegree> getItems() {
        // Reads the inherited items field, not data, and casts it; null gives a new empty list.
        return items == null ? new ArrayList<>() : (ArrayList) items;
    }

    public ScienceDegree getFirstItem() {
        // Returns null, not an empty object, when there are no items.
        return getItems().isEmpty() ? null : getItems().get(0);
    }
}
