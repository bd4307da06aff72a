/*
 * Links a clinical case to a code entry, exposes the entry's title and code, and is Parcelable so
 * it can pass between Android components.
 */
package mobi.renvelin.android.model.entities.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ClinicalCaseIcod implements Parcelable {
    public int id;
    public int news_clinical_case_id;
    public int icod_id;
    public IcodItem icod;

    /**
     * Returns an empty IcodItem when icod is null, so getTitle and getCode never dereference null.
     */
    public IcodItem getIcod() {
        return icod == null ? new IcodItem() : icod;
    }

    /**
     * Reads the three ints in the order writeToParcel writes them; icod is not in the parcel, so a
     * rebuilt object answers through a fresh IcodItem.
     */
    protected ClinicalCaseIcod(Parcel in) {
        id = in .readInt();
        news_clinical_case_id = in .readInt();
        icod_id = in .readInt();
    }

    public ClinicalCaseIcod(IcodItem icod) {
        this.icod = icod;
    }

    public static final Creator<ClinicalCaseIcod> CREATOR = new Creator<ClinicalCaseIcod>() {
        @Override
        public ClinicalCaseIcod createFromParcel(Parcel in) {
            return new ClinicalCaseIcod(in);
        }

        @Override
        public ClinicalCaseIcod[] newArray(int size) {
            return new ClinicalCaseIcod[size];
        }
    };

    public String getTitle() {
        return getIcod().getTitle();
    }

    public String getCode() {
        return getIcod().getCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(news_clinical_case_id);
        parcel.writeInt(icod_id);

    }
}
