/*
 * Carries a comment's id and text between Android components as a Parcelable; CREATOR rebuilds it
 * through the parcel constructor.
 */
package mobi.renvelin.android.model.entities.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ClinicalCaseComments implements Parcelable {
    private String id;

    private String content;

    public String getContent() {
        return content;
    }


    protected ClinicalCaseComments(){
        super();
    }

    /**
     * Reads id then content, the same order writeToParcel writes them; swapping either side would
     * put the id into content.
     */
    protected ClinicalCaseComments(Parcel in) {
        id = in .readString();
        content = in .readString();
    }

    /**
     * The platform calls this when unparcelling single objects or arrays.
     */
    public static final Creator<ClinicalCaseComments> CREATOR = new Creator<ClinicalCaseComments>() {
        @Override
        public ClinicalCaseComments createFromParcel(Parcel in) {
            return new ClinicalCaseComments(in);
        }

        @Override
        public ClinicalCaseComments[] newArray(int size) {
            return new ClinicalCaseComments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(content);
    }

}
