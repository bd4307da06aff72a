/*
 * Two independent Room converter pairs, one for NotificationItem and one for
 * NotificationResultType, each storing its value as Gson JSON text. The readers return null both
 * for a null column and for text Gson fails to parse, so a caller cannot tell these two cases
 * apart.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import mobi.renvelin.android.model.entities.notification.NotificationItem;
import mobi.renvelin.android.model.entities.notification.NotificationResultType;

public class NotificationConverter {

    @TypeConverter
    public String fromNotificationItemToString(NotificationItem source) {
        Gson gson = new Gson();
        // A null item is written as the text "null" rather than a null column; the reader turns
        // that text back into null.
        return gson.toJson(source);
    }

    @TypeConverter
    public NotificationItem fromStringToNotificationItem(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(source, NotificationItem.class);
            }
            catch(Exception e){
                // Syntax errors and type mismatches both land here as null.
                return null;
            }
        } else {
            return null;
        }
    }

    @TypeConverter
    public String fromNotificationResultTypeToString(NotificationResultType source) {
        Gson gson = new Gson();
        // NotificationResultType is written with the same default Gson settings as the item, so
        // its JSON form follows its fields or constants as Gson sees them.
        return gson.toJson(source);
    }

    @TypeConverter
    public NotificationResultType fromStringToNotificationResultType(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                // The expected class is given directly, so the text must match
                // NotificationResultType's JSON shape or parsing fails into null.
                return gson.fromJson(source, NotificationResultType.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

}
