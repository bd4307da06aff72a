/*
 * Converts a TestItem to Gson JSON text for a Room column and back, giving null for a null column
 * or unparsable text.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import mobi.renvelin.android.model.entities.materials.TestItem;

public class TestConverter {

    @TypeConverter
    public String fromTestItemToString(TestItem source) {
        Gson gson = new Gson();
        return gson.toJson(source);
    }

    @TypeConverter
    public TestItem fromStringToTestItem(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                // Fields are filled from matching JSON keys; fields absent from the text stay
                // unset.
                return gson.fromJson(source, TestItem.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

}
