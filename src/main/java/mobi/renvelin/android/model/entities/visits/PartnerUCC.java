/*
 * Tracks one participant's progress through a visit as four nullable timestamps, where each is*
 * check only asks whether its timestamp is set. The no-argument constructor leaves all of them
 * null, so every check reports false until values are loaded. Parceling writes a presence byte
 * before each long, and the Parcel constructor must read in the same order: ended, started,
 * canceled, accepted.
 */
package mobi.renvelin.android.model.entities.visits;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnerUCC implements Parcelable {

    private Long ended_at;
    private Long started_at;
    private Long canceled_at;
    private Long accepted_at;

    protected PartnerUCC(Parcel in) {
        // A 0 byte means null and no long follows; this order differs from ItemVisit's, so each
        // class must match only its own writer.
        if (in.readByte() == 0) {
            ended_at = null;
        } else {
            ended_at = in.readLong();
        }
        if (in.readByte() == 0) {
            started_at = null;
        } else {
            started_at = in.readLong();
        }
        if (in.readByte() == 0) {
            canceled_at = null;
        } else {
            canceled_at = in.readLong();
        }
        if (in.readByte() == 0) {
            accepted_at = null;
        } else {
            accepted_at = in.readLong();
        }
    }

    public PartnerUCC() {

    }

    public boolean notEndedAndNotCanceled() {
        // True for a participant who has neither ended nor canceled, whether or not they have
        // started or accepted.
        return !isEnded() && !isCanceled();
    }

    public boolean isEnded() {
        return ended_at != null;
    }

    public boolean isStarted() {
        return started_at != null;
    }

    public boolean isCanceled() {
        return canceled_at != null;
    }

    public boolean isAccepted() {
        return accepted_at != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order as the Parcel constructor: ended, started, canceled, accepted.
        if (ended_at == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(ended_at);
        }
        if (started_at == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(started_at);
        }
        if (canceled_at == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(canceled_at);
        }
        if (accepted_at == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(accepted_at);
        }
    }

    public static final Creator<PartnerUCC> CREATOR = new Creator<PartnerUCC>() {
        @Override
        public PartnerUCC createFromParcel(Parcel in) {
            return new PartnerUCC(in);
        }

        @Override
        public PartnerUCC[] newArray(int size) {
            return new PartnerUCC[size];
        }
    };

}
