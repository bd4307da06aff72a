/*
 * Converts a NewsArticle to Gson JSON text for a Room column and back, giving null when the column
 * is null or the text cannot be parsed.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import mobi.renvelin.android.model.entities.news.NewsArticle;

public class NewsConverter {

    @TypeConverter
    public String fromNewsArticleToString(NewsArticle source) {
        Gson gson = new Gson();
        // A null article is written as the text "null", which the reader parses back to null.
        return gson.toJson(source);
    }

    @TypeConverter
    public NewsArticle fromStringToNewsArticle(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(source, NewsArticle.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

}
