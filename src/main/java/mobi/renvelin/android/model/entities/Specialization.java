package mobi.renvelin.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import mobi.renvelin.android.ui.screens.mclinic.list_select.ListSelectable;
import mobi.renvelin.android.utils.MLocaleUtils;

/**
 * A user's specialization. is_medpred marks a medical representative, is_pharm a pharmacist,
 * mp_blocked a specialization that med reps cannot visit (each 0 or 1); its name comes in
 * translations. Over a Parcel it travels
 * as its JSON form.
 */
public class Specialization implements Parcelable, ListSelectable {

    public int id;
    @SerializedName("is_medpred")
    public int medpred;
    @SerializedName("is_pharm")
    public int pharm;
    @SerializedName("mp_blocked")
    public int mpBlocked;
    @SerializedName("translations")
    public ArrayList<SpecializationTranslate> translations;

    public Specialization() {
    }

    public Integer getId() {
        return id;
    }

    @Override
    public String getSelectableTitle() {
        String name = getSpecializationTranslate().getName();
        return name == null ? "" : name;
    }

    public boolean isMedpred() {
        return medpred == 1;
    }

    public boolean isPharm() {
        return pharm == 1;
    }

    public boolean isMpBlocked() {
        return mpBlocked == 1;
    }

    /**
     * The translation for the app's language; an empty one when none matches.
     */
    public SpecializationTranslate getSpecializationTranslate() {
        SpecializationTranslate translation = MLocaleUtils.getTranslation(translations == null ? new ArrayList<>() : translations);
        return translation == null ? new SpecializationTranslate() : translation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Specialization> CREATOR = new Creator<Specialization>() {
        @Override
        public Specialization createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Specialization.class);
        }

        @Override
        public Specialization[] newArray(int size) {
            return new Specialization[size];
        }
    };
}
