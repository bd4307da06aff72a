/*
 * Converts a NewsArticleCC to Gson JSON text for a Room column and back, giving null when the
 * column is null or the text cannot be parsed.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import mobi.renvelin.android.model.entities.news.NewsArticleCC;

public class MedicalConverter {

    @TypeConverter
    public String fromNewsArticleCCToString(NewsArticleCC source) {
        Gson gson = new Gson();
        return gson.toJson(source);
    }

    @TypeConverter
    public NewsArticleCC fromStringToNewsArticleCC(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                // Gson matches JSON keys to field names, so keys missing from the text leave the
                // matching fields unset.
                return gson.fromJson(source, NewsArticleCC.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

}
