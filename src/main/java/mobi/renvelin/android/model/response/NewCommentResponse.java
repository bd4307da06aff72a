package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class NewCommentResponse extends BaseResponseModelM<ArrayList<NewCommentContentResponse>> {

    /**
     * Overriding this method as {@link ArrayList<NewCommentContentResponse>} in case when data
     * field can be empty.
     */
    @Override
    public ArrayList<NewCommentContentResponse> getData() {
        // Never null: a missing list comes back as a new empty one.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
