/*
 * Holds the reply to a Fishka check as a list of Fishka records, with fixed code 112 for
 * BaseCrmResponse.
 */
package mobi.renvelin.android.model.crmapi.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.crmapi.base.BaseCrmResponse;
import mobi.renvelin.android.model.entities.Fishka;

public class FishkaCheckResponse extends BaseCrmResponse<FishkaCheckResponse.FishkaData> {
    public FishkaData data;

    @Override
    public FishkaData getData() {
        return data == null ? new FishkaData() : data;
    }

    @Override
    protected Integer getCode() {
        return 112;
    }

    public class FishkaData {
        private ArrayList<Fishka> items;

        public ArrayList<Fishka> getItems() {
            // An absent list yields a fresh empty list that is not stored, so adding to it leaves
            // the response unchanged.
            return items == null ? new ArrayList<>() : items;
        }
    }
}
