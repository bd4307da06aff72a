/*
 * Converts a VideoTranslateItem to Gson JSON text for a Room column and back, giving null for a
 * null column or for text Gson cannot parse.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import mobi.renvelin.android.model.entities.materials.VideoTranslateItem;

public class VideoConverter {

    @TypeConverter
    public String fromVideoTrItemToString(VideoTranslateItem source) {
        Gson gson = new Gson();
        return gson.toJson(source);
    }

    @TypeConverter
    public VideoTranslateItem fromStringToVideoTrItem(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                // Unknown JSON keys are ignored and missing ones leave their fields unset, so
                // partial text still parses.
                return gson.fromJson(source, VideoTranslateItem.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

}
