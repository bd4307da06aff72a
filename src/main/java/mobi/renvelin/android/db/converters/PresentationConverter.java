/*
 * Converts a PresentationTranslateItem to Gson JSON text for a Room column and back, giving null
 * for a null column or unparsable text.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import mobi.renvelin.android.model.entities.materials.PresentationTranslateItem;

public class PresentationConverter {

    @TypeConverter
    public String fromPresentationTrItemToString(PresentationTranslateItem source) {
        Gson gson = new Gson();
        return gson.toJson(source);
    }

    @TypeConverter
    public PresentationTranslateItem fromStringToPresentationTrItem(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                // Keys are matched to field names; unknown keys are ignored and missing ones leave
                // their fields unset.
                return gson.fromJson(source, PresentationTranslateItem.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

}
