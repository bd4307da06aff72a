/*
 * Response model whose getData returns a new empty list instead of null when no wheel data came
 * back.
 */
package mobi.renvelin.android.model.entities.wheel;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class WheelResponse extends BaseResponseModelM<ArrayList<Wheel>> {
    @Override
    public ArrayList<Wheel> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
