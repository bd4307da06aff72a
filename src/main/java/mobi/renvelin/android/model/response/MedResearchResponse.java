package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.news.MedResearchItem;

public class MedResearchResponse extends BaseResponseModelM<ArrayList<MedResearchItem>> {

    /**
     * Overriding this method as {@link ArrayList<MedResearchItem>} in case when data field can be empty.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<MedResearchItem> getData() {
        // A null base value gives an empty list; otherwise the items field is returned directly.
        return super.getData() == null ? new ArrayList<>() : items;
    }
}
