/*
 * Wraps a reply whose data is a list of reaction notifications.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.ReactionNotification;

public class ReactionNotificationResponse extends BaseResponseModelM<ArrayList<ReactionNotification>> {
    @Override
    public ArrayList<ReactionNotification> getData() {
        // Missing data becomes a fresh empty list on each call, so additions to that list are not
        // kept.
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
