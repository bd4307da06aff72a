/*
 * Lists Presentation entries; getData returns a new empty list when the base value is null, so
 * iteration needs no null check.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.materials.Presentation;

public class GetDiscussProductsResponse extends BaseResponseModelM<ArrayList<Presentation>> {

    @Override
    public ArrayList<Presentation> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
