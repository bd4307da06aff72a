/*
 * Holds the signed-in user's data as parsed by Gson, including the nested specialization,
 * institution, profile, points status and documents. Getters smooth over server data: name parts
 * never come back null, a missing documents list becomes empty, and several 0/1 integer flags
 * become booleans by comparing with 1. Parceling writes the whole object as one Gson JSON string
 * and reads it back, so nested objects travel inside that string rather than through their own
 * Parcelable code.
 */
package mobi.renvelin.android.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mobi.renvelin.android.model.response.ProfileResponse;

/**
 * The signed-in user (stored as JSON by SPManager). Flags from the server are 0 or 1. Over a
 * Parcel it travels as its JSON form.
 */
public class User implements Parcelable {

    public int id;
    public String first_name;
    public String last_name;
    public String middle_name;
    public String email;
    public String phone;
    public String avatar;
    /**
     * This is a double, so fractional point balances are kept as they arrive.
     */
    public double points;
    public int trade_point_id;
    public String zoom_skd_jwt;
    @SerializedName("specialization")
    public Specialization specialization;
    @SerializedName("medicalInstitution")
    public MedicalInstitution medicalInstitution;
    @SerializedName("profile")
    public ProfileResponse.Profile profile;
    @SerializedName("accumulatedPointsStatusModel")
    public AccumulatedPointsStatus accumulatedPointsStatus;
    @SerializedName("documents")
    public ArrayList<Document> documents;
    @SerializedName("invite_link")
    public String inviteLink;
    @SerializedName("likiwiki_auth_token")
    public String likiwikiAuthToken;
    @SerializedName("vc_secret")
    public String vcSecret;
    @SerializedName("barcode")
    public String barCode;
    @SerializedName("code_911")
    public String code911;
    /**
     * Read through is911Allow, where only 1 counts as true and any other value is false.
     */
    @SerializedName("is_911_allow")
    public int allow911;
    @SerializedName("allow_vc_visit")
    public int allowVcVisit;
    /**
     * Returned raw by getTermsAgreement; like personalDataAgreement and trustedCrm, it is not
     * turned into a boolean.
     */
    @SerializedName("terms_agreement")
    public int termsAgreement;
    @SerializedName("personal_data_agreement")
    public int personalDataAgreement;
    @SerializedName("trusted_crm")
    public int trustedCrm;
    @SerializedName("is_allowed_exchange")
    public int allowedExchange;
    /**
     * Unlike the int flags, this is declared boolean, so Gson maps it from a JSON boolean.
     */
    @SerializedName("isOrderAvailable")
    public boolean orderAvailable;
    @SerializedName("availableQuantityPerOrder")
    public int availableQuantityPerOrder;
    @SerializedName("max_distance")
    public int maxDistance;

    /**
     * The no-argument constructor gives Gson a way to build instances, including in
     * createFromParcel.
     */
    public User() {
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        // Null becomes "" so that getFullName can test isEmpty without a null check; the middle
        // and last name getters do the same.
        return first_name == null ? "" : first_name;
    }

    public String getLastName() {
        return last_name == null ? "" : last_name;
    }

    public String getMiddleName() {
        return middle_name == null ? "" : middle_name;
    }

    /**
     * "Last First Middle", without the empty parts.
     */
    public String getFullName() {
        StringBuilder sb = new StringBuilder();
        // The order is last, first, middle. For example, last "Li", first "", middle "Mo" gives
        // "Li Mo"; all three empty gives "".
        for (String part : new String[]{getLastName(), getFirstName(), getMiddleName()}) {
            // Skipping empty parts, and adding a space only when text already exists, prevents
            // leading or doubled spaces.
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(part);
        }
        return sb.toString();
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public boolean hasPhone() {
        // Both null and "" count as no phone.
        return phone != null && !phone.isEmpty();
    }

    public String getAvatar() {
        return avatar;
    }

    public double getPoints() {
        return points;
    }

    public int getTrade_point_id() {
        return trade_point_id;
    }

    public Specialization getSpecialization() {
        return specialization;
    }

    public MedicalInstitution getMedicalInstitution() {
        return medicalInstitution;
    }

    public ProfileResponse.Profile getProfile() {
        return profile;
    }

    public AccumulatedPointsStatus getAccumulatedPointsStatus() {
        return accumulatedPointsStatus;
    }

    public List<Document> getDocuments() {
        // A null list yields a fresh empty list on each call, so adding to it does not change the
        // user. A non-null list is returned as it is, not copied.
        return documents == null ? new ArrayList<>() : documents;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getLikiwikiAuthToken() {
        return likiwikiAuthToken;
    }

    /**
     * This is the only setter here; the other fields are filled by Gson or by direct access to the
     * public fields.
     */
    public void setLikiwikiAuthToken(String likiwikiAuthToken) {
        this.likiwikiAuthToken = likiwikiAuthToken;
    }

    public String getVcSecret() {
        return vcSecret;
    }

    public String getBarCode() {
        return barCode;
    }

    public String get911Code() {
        return code911;
    }

    public boolean is911Allow() {
        return allow911 == 1;
    }

    public boolean isAllowVcVisit() {
        return allowVcVisit == 1;
    }

    public int getTermsAgreement() {
        return termsAgreement;
    }

    public int getPersonalDataAgreement() {
        return personalDataAgreement;
    }

    public int getTrustedCrm() {
        return trustedCrm;
    }

    public boolean isAllowedExchange() {
        // Only 1 counts as true; any other value, including 0, means exchange is not allowed.
        return allowedExchange == 1;
    }

    public boolean isOrderAvailable() {
        return orderAvailable;
    }

    public int getAvailableQuantityPerOrder() {
        return availableQuantityPerOrder;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serialises every non-transient field, nested objects included, into this one
        // string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            // Reads back the single string written by writeToParcel; both sides must use the same
            // Gson mapping.
            return new Gson().fromJson(in.readString(), User.class);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
