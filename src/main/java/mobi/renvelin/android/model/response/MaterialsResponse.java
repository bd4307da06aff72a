package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.materials.Material;

public class MaterialsResponse extends BaseResponseModelM<ArrayList<Material>> {

    /**
     * Overriding this method as {@link ArrayList<Material>} in case when data field can be
     * empty.
     */
    @Override
    public ArrayList<Material> getData() {
        // Returns a new empty list in place of null base data.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
