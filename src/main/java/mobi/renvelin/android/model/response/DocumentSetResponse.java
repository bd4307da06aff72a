package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.DocumentSet;

public class DocumentSetResponse extends BaseResponseModelM<ArrayList<DocumentSet>> {

    /**
     * Overriding this method as {@link ArrayList<DocumentSet>} in case when data field can be
     * empty.
     */
    @Override
    public ArrayList<DocumentSet> getData() {
        // When the base value is null, a new empty list is returned; otherwise the base value is
        // returned.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
