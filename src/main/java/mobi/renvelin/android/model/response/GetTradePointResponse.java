/*
 * Lists saved trade points; getData returns a new empty list when the base value is null,
 * otherwise the base list itself.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.SavedTradePointResponse;

public class GetTradePointResponse extends BaseResponseModelM<ArrayList<SavedTradePointResponse>> {

    @Override
    public ArrayList<SavedTradePointResponse> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
