/*
 * Wraps a reply listing users, returning an empty list in place of null data.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.User;

public class UserListResponse extends BaseResponseModelM<ArrayList<User>> {
    @Override
    public ArrayList<User> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
