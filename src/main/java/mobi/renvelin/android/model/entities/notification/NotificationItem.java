/*
 * Notification payload whose visible text depends on the locale. Each text getter asks
 * MLocaleUtils.getTranslation to pick an entry from the translations list. If no translation is
 * picked, it falls back to an empty NotificationTranslate, so those getters can return null. The
 * link getters return an empty string instead of null. Missing fields are replaced with defaults
 * on read rather than stored, so the raw public fields can still be null.
 */
package mobi.renvelin.android.model.entities.notification;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class NotificationItem {
    public Integer id;
    public Integer notification_result_type_id;
    public NotificationResultType notificationResultType;
    public ArrayList<NotificationTranslate> translations;
    public String right_button_link;
    public String left_button_link;
    public String link;

    public NotificationResultType getNotificationResultType() {
        // The fallback has id 0 and alias "", and it is built fresh on each call.
        if(notificationResultType == null) {
            return new NotificationResultType();
        } else {
            return notificationResultType;
        }
    }

    private NotificationTranslate getNotificationTranslate() {
        // The lookup runs again for every getter call, so reading title and description looks up
        // the translation twice.
        final NotificationTranslate trnslate = MLocaleUtils.getTranslation(getTranslations());
        return trnslate == null?new NotificationTranslate(): trnslate;
    }

    private ArrayList<NotificationTranslate> getTranslations() {
        if (translations == null){
            return new ArrayList<>();
        }
        return translations;
    }

    public String getTitle() {
        return getNotificationTranslate().getTitle();
    }

    public String getDescription() {
        return getNotificationTranslate().getDescription();
    }

    public String getLogo() {
        return getNotificationTranslate().getLogo();
    }

    public String getLeftBtn(){
        return getNotificationTranslate().getLeftBtn();
    }

    public String getRightBtn(){
        return getNotificationTranslate().getRightBtn();
    }

    public String getRightLink() {
        return right_button_link == null ? "" : right_button_link;
    }

    public String getLeftLink() {
        return left_button_link == null ? "" : left_button_link;
    }

    public String getLink() {
        return link == null ? "" : link;
    }
}
