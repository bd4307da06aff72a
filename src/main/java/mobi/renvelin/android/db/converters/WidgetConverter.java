/*
 * Stores a list of InfoWidget as Gson JSON text and reads it back. A null column or text that
 * fails to parse gives a new empty list rather than null.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import mobi.renvelin.android.model.entities.widget.InfoWidget;

public class WidgetConverter {

    @TypeConverter
    public static ArrayList<InfoWidget> toInfoWidgetList(String json) {
        ArrayList<InfoWidget> infoWidgetList;
        if (json != null) {
            try {
                Gson gson = new Gson();
                // The TypeToken keeps InfoWidget as the element type, so elements are InfoWidget
                // objects rather than maps.
                Type listType = new TypeToken<ArrayList<InfoWidget>>(){}.getType();
                infoWidgetList = gson.fromJson(json, listType);
            } catch (Exception e) {
                // A parse failure gives an empty list, matching the null-column case.
                infoWidgetList = new ArrayList<>();
            }
        } else {
            infoWidgetList = new ArrayList<>();
        }
        return infoWidgetList;
    }

    @TypeConverter
    public static String fromInfoWidgetList(ArrayList<InfoWidget> infoList) {
        Gson gson = new Gson();
        // A null list is written as the text "null"; Gson parses that text back to null, not to
        // the empty list the fallbacks above return.
        return gson.toJson(infoList);
    }

}
