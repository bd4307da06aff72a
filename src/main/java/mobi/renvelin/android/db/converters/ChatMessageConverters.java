/*
 * Lets Room keep a list of CmFile in one text column by writing it as Gson JSON and parsing it
 * back, with null passing through unchanged in both directions.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import mobi.renvelin.android.model.entities.chat.CmFile;

public class ChatMessageConverters {

    //File converters
    @TypeConverter
    public String fromFilesToJson(ArrayList<CmFile> source) {
        String str = null;
        // A null list stays a null column rather than becoming the JSON text "null".
        if (source != null){
            Gson gson = new Gson();
            str = gson.toJson(source);
        }
        return str;
    }

    @TypeConverter
    public ArrayList<CmFile> fromJsonToFiles(String source) {
        ArrayList<CmFile> list = null;
        if (source != null) {
            try {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the CmFile element type, so Gson builds
                // CmFile objects rather than untyped maps.
                Type listType = new TypeToken<ArrayList<CmFile>>(){}.getType();
                list = gson.fromJson(source, listType);
            }
            catch(Exception e){
            }
        }
        // Malformed text is caught above and comes back as null, the same as a null column.
        return list;
    }
}
