package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.Fishka;

public class FishkaCardsResponse extends BaseResponseModelM<ArrayList<Fishka>> {

    /**
     * Overriding this method as {@link ArrayList<Fishka>} in case when data field can be
     * empty.
     */
    @Override
    public ArrayList<Fishka> getData() {
        // Never null: absent cards come back as a new empty list.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
