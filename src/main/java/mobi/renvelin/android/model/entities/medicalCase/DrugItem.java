/*
 * Describes a drug chosen for a case, with its ids, title, category and a quantity, and passes it
 * between Android components as a Parcelable.
 */
package mobi.renvelin.android.model.entities.medicalCase;

import android.os.Parcel;
import android.os.Parcelable;

public class DrugItem implements Parcelable {

    public int id;
    public String title;
    public String manufacturer_id;
    public Integer morion_id;
    public String category;
    public int our;
    public int qty;


    public DrugItem() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; morion_id is preceded by a
     * flag byte, 0 meaning null and otherwise followed by its int.
     */
    public DrugItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
        manufacturer_id = in.readString();
        if (in.readByte() == 0) {
            morion_id = null;
        } else {
            morion_id = in.readInt();
        }
        category = in.readString();
        our = in.readInt();
        qty = in.readInt();
    }

    public String getLable() {
        return title;
    }

    public int getId() {
        return id;
    }

    public int getQty() {
        return qty;
    }

    /**
     * Keeps qty at least 1 once it has reached 1: 2 becomes 1 and 1 stays 1; a qty of 0 is also
     * left unchanged.
     */
    public void minusQty() {
        if (qty >= 2) {
            qty--;
        }
    }
    /**
     * No upper bound is applied.
     */
    public void plusQty() {
            qty++;
    }

    public static final Creator<DrugItem> CREATOR = new Creator<DrugItem>() {
        @Override
        public DrugItem createFromParcel(Parcel in) {
            return new DrugItem(in);
        }

        @Override
        public DrugItem[] newArray(int size) {
            return new DrugItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(manufacturer_id);
        if (morion_id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(morion_id);
        }
        parcel.writeString(category);
        parcel.writeInt(our);
        parcel.writeInt(qty);
    }

    /**
     * Sets qty directly with no lower bound; CreateMedicalModel.getDrugs uses it to raise
     * quantities below 1 to 1.
     */
    public void setQtr(int qtr) {
        this.qty = qtr;
    }
}
