package mobi.renvelin.android.model.entities.notification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A notification shown to the user (table notification); its texts and links live in the nested
 * NotificationItem. time_from/time_to are in seconds.
 */
public class Notification extends NotificationBoardItem {

    public int id;
    public int user_id;
    public int notification_id;
    public long time_from;
    public long time_to;
    public Long result_time;
    public NotificationItem notification;
    public NotificationResultType notificationResultType;

    public Notification() {
    }

    private NotificationItem getNotification() {
        return notification == null ? new NotificationItem() : notification;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return getNotification().getTitle();
    }

    public String getDescription() {
        return getNotification().getDescription();
    }

    /**
     * Same text as getDescription.
     */
    public String getBody() {
        return getDescription();
    }

    public String getLogo() {
        return getNotification().getLogo();
    }

    public String getLeftBtn() {
        return getNotification().getLeftBtn();
    }

    public String getRightBtn() {
        return getNotification().getRightBtn();
    }

    public String getLeftLink() {
        return getNotification().getLeftLink();
    }

    public String getRightLink() {
        return getNotification().getRightLink();
    }

    public String getBodyLink() {
        return getNotification().getLink();
    }

    /**
     * The result type's alias, from this row or else from the nested item.
     */
    public String getAlias() {
        return notificationResultType != null ? notificationResultType.getAlias() : getNotification().getNotificationResultType().getAlias();
    }

    /** time_from as "HH:mm". */
    public String getTimeFormat() {
        return new SimpleDateFormat("HH:mm", new Locale("Uk")).format(new Date(time_from * 1000L));
    }

    /** time_from as "d MMMM yyyy, HH:mm". */
    public String getDateTimeFormat() {
        return new SimpleDateFormat("d MMMM yyyy, HH:mm", new Locale("Uk")).format(new Date(time_from * 1000L));
    }
}
