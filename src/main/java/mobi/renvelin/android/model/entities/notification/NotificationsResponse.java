/*
 * Response wrapper whose getData gives an empty list instead of null when the base holds no data.
 */
package mobi.renvelin.android.model.entities.notification;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;

public class NotificationsResponse extends BaseResponseModelM<ArrayList<Notification>> {

    @Override
    public ArrayList<Notification> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
