/*
 * Holds one drug line of a pharm advice record, with its ids, quantity, integer timestamps and the
 * nested DrugItem, and carries it between Android components as a Parcel. The protected Parcel
 * constructor, reached through CREATOR, reads the fields in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package mobi.renvelin.android.model.entities.pharm;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.renvelin.android.model.entities.medicalCase.DrugItem;

public class PharmCaseDrug implements Parcelable {
    public int id;
    public int pharm_advice_id;
    public int drug_id;
    public int qty;
    public int author_id;
    public int created_at;
    public int updated_at;
    public int deleted_at;
    public DrugItem drug;

    /**
     * Reads eight ints and then the nested drug; reordering these reads without the same change in
     * writeToParcel would shift every later value into the wrong field.
     */
    protected PharmCaseDrug(Parcel in) {
        id = in.readInt();
        pharm_advice_id = in.readInt();
        drug_id = in.readInt();
        qty = in.readInt();
        author_id = in.readInt();
        created_at = in.readInt();
        updated_at = in.readInt();
        deleted_at = in.readInt();
        // Uses DrugItem's class loader so the nested parcelable can be rebuilt; a null drug
        // written by writeToParcel comes back as null.
        drug = in.readParcelable(DrugItem.class.getClassLoader());
    }

    public static final Creator<PharmCaseDrug> CREATOR = new Creator<PharmCaseDrug>() {
        @Override
        public PharmCaseDrug createFromParcel(Parcel in) {
            return new PharmCaseDrug(in);
        }

        @Override
        public PharmCaseDrug[] newArray(int size) {
            return new PharmCaseDrug[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPharm_advice_id() {
        return pharm_advice_id;
    }

    public void setPharm_advice_id(int pharm_advice_id) {
        this.pharm_advice_id = pharm_advice_id;
    }

    public int getDrug_id() {
        return drug_id;
    }

    public void setDrug_id(int drug_id) {
        this.drug_id = drug_id;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

    public int getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(int deleted_at) {
        this.deleted_at = deleted_at;
    }

    /**
     * Never returns null: a missing drug yields a new empty DrugItem that is not stored, so
     * changes made to it are lost.
     */
    public DrugItem getDrug() {
        return drug == null ? new DrugItem() : drug;
    }

    public void setDrug(DrugItem drug) {
        this.drug = drug;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(pharm_advice_id);
        parcel.writeInt(drug_id);
        parcel.writeInt(qty);
        parcel.writeInt(author_id);
        parcel.writeInt(created_at);
        parcel.writeInt(updated_at);
        parcel.writeInt(deleted_at);
        // Passes the caller's flags on, so the nested drug is written with the same flags as this
        // object.
        parcel.writeParcelable(drug, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
