/*
 * Holds an Icod's code, optional owner id and per-language translations, showing the code as its
 * label and the picked translation's title. It is Parcelable, but only id, code_icod and owner_id
 * travel through a Parcel.
 */
package mobi.renvelin.android.model.entities.medicalCase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import mobi.renvelin.android.utils.MLocaleUtils;

public class Icod implements Parcelable {


    public int id;
    public String code_icod;
    public Integer owner_id;
    public ArrayList<IcodTranslation> translations;

    /**
     * The only declared constructor; translations are not read here, so an Icod rebuilt from a
     * Parcel has null translations and getTitle then starts from an empty list.
     */
    protected Icod(Parcel in) {
        id = in.readInt();
        code_icod = in.readString();
        if (in.readByte() == 0) {
            owner_id = null;
        } else {
            owner_id = in.readInt();
        }

    }

    public String getLable() {
        return code_icod;
    }

    private ArrayList<IcodTranslation> getTranslations() {
        return this.translations == null ? new ArrayList<>() : this.translations;
    }

    /**
     * When MLocaleUtils returns null, an empty IcodTranslation is used, and its getTitle returns
     * null because IcodTranslation hands back its fields as they are.
     */
    private IcodTranslation getTestTranslation() {
        IcodTranslation translation = MLocaleUtils.getTranslation(getTranslations());
        return translation == null ? new IcodTranslation() : translation;
    }

    public String getTitle() {
        return getTestTranslation().getTitle();
    }

    public Integer getOwnerId() {
        return owner_id;
    }

    public int getId() {
        return id;
    }

    public static final Creator<Icod> CREATOR = new Creator<Icod>() {
        @Override
        public Icod createFromParcel(Parcel in) {
            return new Icod(in);
        }

        @Override
        public Icod[] newArray(int size) {
            return new Icod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(code_icod);
        if (owner_id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(owner_id);
        }
    }
}
