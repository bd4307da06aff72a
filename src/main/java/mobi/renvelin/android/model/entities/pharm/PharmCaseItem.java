/*
 * Holds a pharm case with its title, description, date, template flag, institution and lists of
 * patients, icods and drugs. The list getters hand back a new empty list when a field is null,
 * while getPatientLest creates and stores a first patient, which setPhone and setEmail write into.
 * Only the id, the template flag and the three strings go through a Parcel; the institution and
 * the three lists are not parcelled.
 */
package mobi.renvelin.android.model.entities.pharm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.MedicalInstitution;

public class PharmCaseItem implements Parcelable {
    public int id;
    public String title;
    public String description;
    public String date;
    public MedicalInstitution medicalInstitution;
    public ArrayList<PatientItem> patients;
    public ArrayList<PharmCaseIcod> icods;
    public ArrayList<PharmCaseDrug> drugs;
    public int template;

    public PharmCaseItem() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, template, title, description, date; after
     * unparcelling, the lists and the institution stay null.
     */
    protected PharmCaseItem(Parcel in) {
        id = in.readInt();
        template = in.readInt();
        title = in.readString();
        description = in.readString();
        date = in.readString();
    }

    public static final Creator<PharmCaseItem> CREATOR = new Creator<PharmCaseItem>() {
        @Override
        public PharmCaseItem createFromParcel(Parcel in) {
            return new PharmCaseItem(in);
        }

        @Override
        public PharmCaseItem[] newArray(int size) {
            return new PharmCaseItem[size];
        }
    };

    public ArrayList<PharmCaseDrug> getDrugs() {
        // The empty fallback is not stored, so adding to the returned list has no effect while
        // drugs is null; the icod and patient getters behave the same way.
        return drugs == null ? new ArrayList<>() : drugs;
    }

    public ArrayList<PharmCaseIcod> getIcod() {
        return icods == null ? new ArrayList<>() : icods;
    }

    public ArrayList<PatientItem> getPatient() {
        return patients == null ? new ArrayList<>() : patients;
    }

    // Returns the first patient, creating an empty one when there is none
    public PatientItem getPatientLest() {
        // Creates the list in the field rather than using getPatient's throwaway list, so the
        // patient added below is kept and later calls return that same patient.
        if (patients == null) {
            patients = new ArrayList<>();
        }
        if (getPatient().size() == 0) {
            patients.add(new PatientItem());
        }
        return patients.get(0);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getData() {
        return date;
    }

    public boolean isTemplate() {
        // Only the value 1 counts as a template; 0, 2 or any other value reads as false.
        return template == 1;
    }

    public int getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(template);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(date);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPtone() {
        // Reads without creating a patient, returning an empty string when the patient list is
        // null or empty.
        return getPatient().size() == 0 ? "" : getPatient().get(0).getPhone();
    }

    public String getEmail() {
        return getPatient().size() == 0 ? "" : getPatient().get(0).getEmail();
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Creates and stores an empty first patient if needed before setting the phone, unlike
     * getPtone, which never creates one.
     */
    public void setPhone(String toString) {
        getPatientLest().setPhone(toString);
    }

    public void setEmail(String toString) {
        getPatientLest().setEmail(toString);
    }
}
