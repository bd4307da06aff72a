/*
 * Holds one language version of an institution's name and address. getLanguage turns a null
 * language into "" so that matching by language never sees null. Unlike its owner, it is parceled
 * field by field: the protected Parcel constructor reads two ints, then three strings, in exactly
 * the order writeToParcel writes them.
 */
package mobi.renvelin.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.renvelin.android.model.base.Translatable;

/**
 * One language version of a medical institution (name and address).
 */
public class MedicalInstitutionTranslate implements Translatable, Parcelable {

    public int id;
    public int medical_institution_id;
    public String language;
    public String name;
    public String address;

    public int getId() {
        return id;
    }

    public int getMedicalInstitutionId() {
        return medical_institution_id;
    }

    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * This is the blank instance MedicalInstitution returns when no translation matches; its name
     * and address stay null.
     */
    public MedicalInstitutionTranslate() {
    }

    /**
     * Must read in the same order writeToParcel writes; swapping any two reads here or there
     * scrambles the fields.
     */
    protected MedicalInstitutionTranslate(Parcel in) {
        id = in.readInt();
        medical_institution_id = in.readInt();
        language = in.readString();
        name = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(medical_institution_id);
        // writeString accepts null, so a null language, name or address comes back as null.
        dest.writeString(language);
        dest.writeString(name);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedicalInstitutionTranslate> CREATOR = new Creator<MedicalInstitutionTranslate>() {
        @Override
        public MedicalInstitutionTranslate createFromParcel(Parcel in) {
            return new MedicalInstitutionTranslate(in);
        }

        @Override
        public MedicalInstitutionTranslate[] newArray(int size) {
            return new MedicalInstitutionTranslate[size];
        }
    };
}
