/*
 * Holds the notifications and a total count, and builds the board list: a count entry first, then
 * the notifications not already answered in responseHelpers, up to six entries in all.
 */
package mobi.renvelin.android.model.entities.notification;

import java.util.ArrayList;
import java.util.List;

import mobi.renvelin.android.ui.screens.notification.helpers.ResponseHelpers;

public class NotificationBoard {
    private ArrayList<Notification> collection = new ArrayList<>();
    private int count;

    public ArrayList<Notification> getCollection() {
        // A null field gives a new empty list that is not stored, so changes made through it do
        // not reach the board.
        if (collection == null) {
            return new ArrayList<>();
        }
        return collection;
    }

    public void addAllCollection(List<Notification> notifications) {
        getCollection().clear();
        getCollection().addAll(notifications);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<NotificationBoardItem> getCorrectCollection(ResponseHelpers responseHelpers) {
        ArrayList<NotificationBoardItem> result = new ArrayList<>();
        // The count entry shows the total minus the handled tasks; for example, a count of 10 with
        // 3 tasks shows 7.
        result.add(new NotificationComunt(count - responseHelpers.getTaskCount()));
        for (Notification item: collection) {
            if(!responseHelpers.isContainsResponse(item.getId())) {
                result.add(item);
            }
            // The count entry counts toward the six, so at most five notifications follow it.
            if(result.size() == 6) {
                break;
            }
        }
        return result;
    }

}
