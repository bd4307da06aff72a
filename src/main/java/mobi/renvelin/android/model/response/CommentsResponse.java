/*
 * Lists comments; unlike its sibling responses, getData adds no null fallback and returns the base
 * value unchanged.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.news.Comment;

public class CommentsResponse extends BaseResponseModelM<ArrayList<Comment>> {

    @Override
    public ArrayList<Comment> getData() {
        return super.getData();
    }
}
