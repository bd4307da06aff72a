/*
 * Abstract base type for every entry in the board list.
 */
package mobi.renvelin.android.model.entities.notification;

public abstract class NotificationBoardItem {

    public NotificationBoardItem() {}

}
