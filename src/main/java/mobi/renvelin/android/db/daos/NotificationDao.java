/*
 * Declares notification storage per user: list, observe, count and delete rows, plus a default
 * method that replaces the whole stored set.
 */
package mobi.renvelin.android.db.daos;

import androidx.lifecycle.LiveData;

import java.util.List;

import mobi.renvelin.android.model.entities.notification.Notification;

public interface NotificationDao {

    List<Notification> getAllNotification(long userId);

    LiveData<List<Notification>> getAllNotifications(long userId);

    void deleteAllNotification();

    void deleteNotificationById(int id);

    void insertListNotification(List<Notification> notificationList);

    int getNotificationCount(long userID);

    List<Notification> getFiveNotification(long userId);

    /**
     * Replaces stored notifications by clearing everything first, then inserting the given list.
     * An empty list leaves none stored.
     */
    default void updateNotification(List<Notification> notificationList){
        deleteAllNotification();
        insertListNotification(notificationList);
    };
}
