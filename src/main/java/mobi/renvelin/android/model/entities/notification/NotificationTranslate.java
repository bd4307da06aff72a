/*
 * Texts for one language of a notification. The getLanguage method fulfils Translatable and gives
 * "" when language is null, so selection never sees null. The other getters return the raw fields,
 * which may be null.
 */
package mobi.renvelin.android.model.entities.notification;

import mobi.renvelin.android.model.base.Translatable;

public class NotificationTranslate implements Translatable {
    public Integer id;
    public Integer notification_id;
    public String title;
    public String left_button_name;
    public String right_button_name;
    public String language;
    public String description;
    public String logo;

    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getTitle() {
        return title;
    }

    public String getLeftBtn(){
        return left_button_name;
    }

    public String getRightBtn(){
        return right_button_name;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }
}
