/*
 * Wraps a reply listing user relations, returning an empty list in place of null data.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.UserRelation;

public class UserRelationResponse extends BaseResponseModelM<ArrayList<UserRelation>> {
    @Override
    public ArrayList<UserRelation> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
