package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.news.LikeUnlike;

public class LikeUnlikeResponse extends BaseResponseModelM<ArrayList<LikeUnlike>> {
    /**
     * Overriding this method as {@link ArrayList<LikeUnlike>} in case when data field can be empty.
     */
    @Override
    public ArrayList<LikeUnlike> getData() {
        // When there is no data, callers get a new empty list, not null.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
