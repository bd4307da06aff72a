/*
 * Board list entry that carries one number, placed first by getCorrectCollection.
 */
package mobi.renvelin.android.model.entities.notification;

public class NotificationComunt extends NotificationBoardItem{
    int count;

    public NotificationComunt(int newCount) {
        super();
        count = newCount;
    }

    public int getCount() {
        return count;
    }
}
