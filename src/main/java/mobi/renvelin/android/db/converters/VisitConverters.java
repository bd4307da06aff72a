/*
 * Room converter pairs for Visit, ItemPartner, VisitType, Patient and a List of ItemPartner, each
 * stored as Gson JSON text. The single-object readers return null for a null column or a parse
 * failure. The list pair is static and has no try block, so a parse error in fromString reaches
 * the caller instead of becoming null.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mobi.renvelin.android.model.entities.visits.ItemPartner;
import mobi.renvelin.android.model.entities.visits.Patient;
import mobi.renvelin.android.model.entities.visits.Visit;
import mobi.renvelin.android.model.entities.visits.VisitType;

public class VisitConverters {

    @TypeConverter
    public Visit fromStringToVisit(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                // Visit is read with default Gson, so any nested objects it holds are rebuilt from
                // the same text without these converters.
                return gson.fromJson(source, Visit.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

    @TypeConverter
    public String fromVisitToString(Visit source) {
        Gson gson = new Gson();
        // A null visit is written as the text "null", which fromStringToVisit parses back to null.
        return gson.toJson(source);
    }

    @TypeConverter
    public ItemPartner fromStringToItemPartner(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                // The same ItemPartner JSON shape is used for single values here and for elements
                // in the list pair below.
                return gson.fromJson(source, ItemPartner.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

    @TypeConverter
    public String fromItemPartnerToString(ItemPartner source) {
        Gson gson = new Gson();
        return gson.toJson(source);
    }

    @TypeConverter
    public VisitType fromStringToVisitType(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                // VisitType's writer is fromVisitTypeToString at the end of the class; both use
                // default Gson, so their text forms match.
                return gson.fromJson(source, VisitType.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

    @TypeConverter
    public String fromPatientToString(Patient source) {
        Gson gson = new Gson();
        // Same default Gson as ChatUserConverters, so Patient text written by either class can be
        // read by the other.
        return gson.toJson(source);
    }

    @TypeConverter
    public Patient fromStringToPatient(String source) {
        if (source != null) {
            try {
                Gson gson = new Gson();
                // Any exception while parsing is reported as null.
                return gson.fromJson(source, Patient.class);
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }

    @TypeConverter
    public static List<ItemPartner> fromString(String value) {
        // The TypeToken keeps ItemPartner as the element type; without it Gson would build maps.
        Type listType = new TypeToken<List<ItemPartner>>(){}.getType();
        // Gson returns null for null text, so a null column gives a null list; malformed text
        // throws.
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromList(List<ItemPartner> list) {
        Gson gson = new Gson();
        // A null list is written as the text "null", which fromString reads back as null.
        return gson.toJson(list);
    }

    @TypeConverter
    public String fromVisitTypeToString(VisitType source) {
        Gson gson = new Gson();
        // Pairs with fromStringToVisitType above.
        return gson.toJson(source);
    }
}
