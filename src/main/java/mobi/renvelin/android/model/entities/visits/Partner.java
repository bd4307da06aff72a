/*
 * Describes a person taking part in a visit, with name, avatar, points status and several health
 * fields, and passes it between components as a Parcelable. Name and avatar getters replace null
 * with "", while the health fields are returned as stored and may be null. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, with the points status nested
 * as its own Parcelable.
 */
package mobi.renvelin.android.model.entities.visits;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.renvelin.android.model.entities.AccumulatedPointsStatus;

public class Partner implements Parcelable {

    private int id;
    private String first_name;
    private String middle_name;
    private String last_name;
    private String avatar;
    private AccumulatedPointsStatus accumulatedPointsStatusModel;
    private String weight;
    private String growth;
    private String blood_type;
    private String rhesus_factor;
    private String allergies;

    public Partner() {

    }

    protected Partner(Parcel in) {
        id = in.readInt();
        first_name = in.readString();
        middle_name = in.readString();
        last_name = in.readString();
        avatar = in.readString();
        // Uses AccumulatedPointsStatus's class loader so the nested parcelable can be rebuilt.
        accumulatedPointsStatusModel = in.readParcelable(AccumulatedPointsStatus.class.getClassLoader());
        weight = in.readString();
        growth = in.readString();
        blood_type = in.readString();
        rhesus_factor = in.readString();
        allergies = in.readString();
    }

    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel in) {
            return new Partner(in);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return first_name == null ? "" : first_name;
    }

    public String getMiddleName() {
        return middle_name == null ? "" : middle_name;
    }

    public String getLastName() {
        return last_name == null ? "" : last_name;
    }

    public String getFullName() {
        // Order is last, first, middle, separated by single spaces that stay even when a part is
        // empty; e.g. last "Lee", first "Ann" and no middle name give "Lee Ann ".
        return getLastName() + " " + getFirstName() + " " + getMiddleName();
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor: id, three name parts, avatar, points status, then
        // the five health strings.
        dest.writeInt(id);
        dest.writeString(first_name);
        dest.writeString(middle_name);
        dest.writeString(last_name);
        dest.writeString(avatar);
        dest.writeParcelable(accumulatedPointsStatusModel, flags);
        dest.writeString(weight);
        dest.writeString(growth);
        dest.writeString(blood_type);
        dest.writeString(rhesus_factor);
        dest.writeString(allergies);
    }

    public AccumulatedPointsStatus getAccumulatedPointsStatus() {
        return accumulatedPointsStatusModel;
    }

    public void setAccumulatedPointsStatus(AccumulatedPointsStatus accumulatedPointsStatus) {
        this.accumulatedPointsStatusModel = accumulatedPointsStatus;
    }

    public String getWeight() {
        // Returned as stored, so this and the other health getters may yield null.
        return weight;
    }

    public String getGrowth() {
        return growth;
    }

    public String getBloodType() {
        return blood_type;
    }

    public String getRhesusFactor() {
        return rhesus_factor;
    }

    public String getAllergies() {
        return allergies;
    }
}
