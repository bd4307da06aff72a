/*
 * Lists material info entries; getData substitutes a new empty list when the base value is null.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.MaterialInfo;

public class MaterialInfoResponse extends BaseResponseModelM<ArrayList<MaterialInfo>> {

    @Override
    public ArrayList<MaterialInfo> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
