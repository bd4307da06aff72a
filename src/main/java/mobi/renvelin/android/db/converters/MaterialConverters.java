/*
 * Room converters for three material field types, MaterialTranslation, Count and a list of
 * Integers, each stored as Gson JSON text. Every reader returns null for missing or unparsable
 * text, so callers see a lost value and a corrupt one the same way.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import beta.framework.android.util.GeneralUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import mobi.renvelin.android.model.entities.materials.Count;
import mobi.renvelin.android.model.entities.materials.MaterialTranslation;

public class MaterialConverters {

    @TypeConverter
    public String fromMaterialTranslationToString(MaterialTranslation source) {
        Gson gson = new Gson();
        return gson.toJson(source);
    }

    @TypeConverter
    public MaterialTranslation fromStringToMaterialTranslation(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(source, MaterialTranslation.class);
            }
            catch(Exception e){
                // Any parse exception is turned into null rather than surfacing to the Room query.
                return null;
            }
        } else {
            return null;
        }
    }

    @TypeConverter
    public String fromCountToString(Count source) {
        Gson gson = new Gson();
        // A null Count is written as the text "null", which fromStringToCount parses back to null.
        return gson.toJson(source);
    }

    @TypeConverter
    public Count fromStringToCount(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(source, Count.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

    @TypeConverter
    public String intArrayListToString(ArrayList<Integer> source) {
        Gson gson = new Gson();
        // Written in the same JSON array form as MaterialClinicalCaseConverter, for example
        // [1,2,3].
        return gson.toJson(source);
    }

    @TypeConverter
    public ArrayList<Integer> jsonToArrayList(String source) {
        ArrayList<Integer> retList = null;
        // Text rejected by GeneralUtils.isNullOrEmpty skips parsing and leaves the result null.
        if (!GeneralUtils.isNullOrEmpty(source)) {
            try{
                Gson gson = new Gson();
                // The TypeToken keeps Integer as the element type; with a raw list Gson would
                // produce Doubles, so 4 would come back as 4.0.
                Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
                retList = gson.fromJson(source, listType);
            }
            catch (Exception e){
            }
        }
        return retList;
    }
}
