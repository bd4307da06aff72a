/*
 * Pairs an image path or URL with a comment for a case and lets it pass between Android components
 * as a Parcelable.
 */
package mobi.renvelin.android.model.entities.medicalCase;

import android.os.Parcel;
import android.os.Parcelable;

public class ClinicalImgModel implements Parcelable {

    private String file;
    private String comment;

    public ClinicalImgModel() {
    }

    public ClinicalImgModel(String file, String comment) {
        this.file = file;
        this.comment = comment;
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, file first then comment;
     * changing one order without the other swaps the fields.
     */
    protected ClinicalImgModel(Parcel in) {
        file = in.readString();
        comment = in.readString();
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the file value unchanged; CreateMedicalModel uses it to tell local paths from remote
     * URLs.
     */
    public String getFileByPath() {
        return getFile();
    }

    public static final Creator<ClinicalImgModel> CREATOR = new Creator<ClinicalImgModel>() {
        @Override
        public ClinicalImgModel createFromParcel(Parcel in) {
            return new ClinicalImgModel(in);
        }

        @Override
        public ClinicalImgModel[] newArray(int size) {
            return new ClinicalImgModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(file);
        parcel.writeString(comment);
    }
}
