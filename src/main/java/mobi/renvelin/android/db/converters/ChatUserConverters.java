/*
 * Room converter pair that writes a Patient as Gson JSON text and parses it back, giving null for
 * a null column or for text Gson cannot parse.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import mobi.renvelin.android.model.entities.visits.Patient;

public class ChatUserConverters {

    @TypeConverter
    public String chatUserProfileToString(Patient source) {
        Gson gson = new Gson();
        // Uses default Gson, so the text matches what VisitConverters writes for Patient.
        return gson.toJson(source);
    }

    @TypeConverter
    public Patient stringToChatUserProfile(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(source, Patient.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }
}
