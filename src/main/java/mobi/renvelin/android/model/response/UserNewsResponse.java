/*
 * Wraps a reply listing user news items, returning an empty list in place of null data.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.news.UserNews;

public class UserNewsResponse extends BaseResponseModelM<ArrayList<UserNews>> {
    @Override
    public ArrayList<UserNews> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
