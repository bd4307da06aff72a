/*
 * Holds a partner, its acceptance flag, institution and specialization ids, and UCC state, but
 * parcels only the acceptance flag and the partner. getStatus turns the UCC state into a three-way
 * result, and the getters replace a missing partner or UCC with new empty objects that are not
 * stored.
 */
package mobi.renvelin.android.model.entities.visits;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.renvelin.android.model.entities.AccumulatedPointsStatus;

public class ItemPartner implements Parcelable {
    private Partner partner;
    private Integer partner_accepted;
    private Integer allow_vc_visit;
    private Integer medical_institution_id;
    private Integer specialization_id;

    private PartnerUCC partner_ucc;
    private AccumulatedPointsStatus accumulatedPointsStatusModel;

    public ItemPartner() {
    }

    /**
     * Returns true when accepted, false when canceled, and null when there is no UCC or it is
     * neither; acceptance is checked first, so a UCC that reports both gives true.
     */
    public Boolean getStatus() {
        if (partner_ucc == null) {
            return null;
        }
        if (partner_ucc.isAccepted()) {
            return true;
        }
        if (partner_ucc.isCanceled()) {
            return false;
        }
        return null;
    }

    /**
     * A leading byte marks whether partner_accepted was null (0) or is followed by an int (1);
     * this layout mirrors writeToParcel and must stay in step with it.
     */
    protected ItemPartner(Parcel in) {
        if (in.readByte() == 0) {
            partner_accepted = null;
        } else {
            partner_accepted = in.readInt();
        }
        // Anything that is not a Partner, including null, leaves partner null; all fields not read
        // here stay null after unparcelling.
        Parcelable partnerParcelable = in.readParcelable(Partner.class.getClassLoader());
        if (partnerParcelable instanceof Partner) {
            partner = (Partner) partnerParcelable;
        } else partner = null;
    }

    public static final Creator<ItemPartner> CREATOR = new Creator<ItemPartner>() {
        @Override
        public ItemPartner createFromParcel(Parcel in) {
            return new ItemPartner(in);
        }

        @Override
        public ItemPartner[] newArray(int size) {
            return new ItemPartner[size];
        }
    };

    public Integer getPartnerAccepted() {
        return partner_accepted;
    }

    public Partner getPartner() {
        return partner == null ? new Partner() : partner;
    }

    public PartnerUCC getPartnerUCC() {
        return partner_ucc == null ? new PartnerUCC() : partner_ucc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the 0 or 1 marker first lets the reader tell a null Integer from a real value
        // before it reads an int.
        if (partner_accepted == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(partner_accepted);
        }
        dest.writeParcelable(partner, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
