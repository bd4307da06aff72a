/*
 * Models an institution with its location and its translated name and address. getName and
 * getAddress prefer the top-level fields and fall back to the translation for the app's language.
 * Parceling turns the whole object into one Gson JSON string, so nested translations travel inside
 * it and no field order has to be kept by hand.
 */
package mobi.renvelin.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

/**
 * A medical institution or pharmacy (a work place / trade point). Over a Parcel it travels as its
 * JSON form.
 */
public class MedicalInstitution implements Parcelable {

    public int id;
    public int medical_institution_type_id;
    public int city_id;
    public String name;
    public String address;
    public double geo_lat;
    public double geo_lon;
    public ArrayList<MedicalInstitutionTranslate> translations;

    /**
     * The no-argument constructor gives Gson a way to build instances in createFromParcel.
     */
    public MedicalInstitution() {
    }

    public int getId() {
        return id;
    }

    /**
     * The translation for the app's language; an empty one when none matches.
     */
    public MedicalInstitutionTranslate getMedicalTranslation() {
        // A null list is replaced with an empty one before the lookup, so MLocaleUtils is never
        // handed null.
        MedicalInstitutionTranslate translation = MLocaleUtils.getTranslation(translations == null ? new ArrayList<>() : translations);
        // Returning a blank translation means getName and getAddress need no null check; its name
        // and address are then null.
        return translation == null ? new MedicalInstitutionTranslate() : translation;
    }

    public String getName() {
        // Only null falls back, so an empty top-level name still wins. For example, name null and
        // a translation named "X" gives "X".
        return name != null ? name : getMedicalTranslation().getName();
    }

    public String getAddress() {
        return address != null ? address : getMedicalTranslation().getAddress();
    }

    public double getGeoLat() {
        return geo_lat;
    }

    public double getGeoLon() {
        return geo_lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<MedicalInstitution> CREATOR = new Creator<MedicalInstitution>() {
        @Override
        public MedicalInstitution createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), MedicalInstitution.class);
        }

        @Override
        public MedicalInstitution[] newArray(int size) {
            return new MedicalInstitution[size];
        }
    };
}
