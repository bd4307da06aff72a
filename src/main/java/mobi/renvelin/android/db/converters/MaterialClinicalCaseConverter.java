/*
 * Stores a list of integer case ids as a JSON array string and rebuilds it as a raw ArrayList of
 * boxed Integers, returning null for a null column or unparsable text.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.util.ArrayList;

public class MaterialClinicalCaseConverter {

    @TypeConverter
    public String fromCaseIdToString(ArrayList<Integer> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @TypeConverter
    public ArrayList fromStringToCaseId(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                // The text is read into an int[] and then boxed one by one, so "[3,7]" gives a
                // list holding 3 and 7; text that is not an array of integers throws and yields
                // null.
                int[] array = gson.fromJson(source, int[].class);
                ArrayList retList = new ArrayList();
                for (int i = 0; i < array.length; i++) {
                    retList.add(array[i]);
                }
                return retList;
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }
}
