package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.news.IcodItem;

public class IcodResponse extends BaseResponseModelM<ArrayList<IcodItem>> {

    /**
     * Overriding this method as {@link ArrayList<IcodItem>} in case when data field can be empty.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<IcodItem> getData() {
        // Checks the base value for null, then returns the inherited items field.
        return super.getData() == null ? new ArrayList<>() : items;
    }
}
