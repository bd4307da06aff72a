/*
 * Lists exchange history entries, returning a new empty list from getData when the base value is
 * null.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.HistoryExchange;

public class HistoryExchangeResponse extends BaseResponseModelM<ArrayList<HistoryExchange>> {

    @Override
    public ArrayList<HistoryExchange> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }

}
