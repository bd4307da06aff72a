/*
 * Holds a specialization's name in one language. A null language reads as "" for language
 * matching. It is parceled field by field: two ints, then two strings, read back in the order they
 * were written.
 */
package mobi.renvelin.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import mobi.renvelin.android.model.base.Translatable;

/**
 * The name of a specialization in the app's language.
 */
public class SpecializationTranslate implements Translatable, Parcelable {

    public int id;
    /**
     * Maps the JSON key specialization_id onto this camel-case field; without it, Gson would look
     * for a key named specializationId.
     */
    @SerializedName("specialization_id")
    public int specializationId;
    public String language;
    public String name;

    public int getId() {
        return id;
    }

    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    public int getSpecializationId() {
        return specializationId;
    }

    public String getName() {
        return name;
    }

    /**
     * This is the blank instance Specialization returns when no translation matches; its name
     * stays null.
     */
    public SpecializationTranslate() {
    }

    /**
     * Must mirror writeToParcel exactly: id, specialization id, language, name.
     */
    protected SpecializationTranslate(Parcel in) {
        id = in.readInt();
        specializationId = in.readInt();
        language = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(specializationId);
        // A null language or name is written as null and read back as null.
        dest.writeString(language);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpecializationTranslate> CREATOR = new Creator<SpecializationTranslate>() {
        @Override
        public SpecializationTranslate createFromParcel(Parcel in) {
            return new SpecializationTranslate(in);
        }

        @Override
        public SpecializationTranslate[] newArray(int size) {
            return new SpecializationTranslate[size];
        }
    };
}
