/*
 * Models one scheduled visit as a Parcelable, sortable value whose public fields are read through
 * getters, most of which swap null for a default and turn second-based times into milliseconds.
 * getStatus derives a status code from the nullable accepted, canceled, started and ended
 * timestamps, the visit type, the current clock and the partners' responses. getStatusRes,
 * getStatusColorRes, isStarted and showRespondButton all map that code to UI values, so their
 * results can change over time without any field changing. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them.
 */
package mobi.renvelin.android.model.entities.visits;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import mobi.renvelin.android.R;
import mobi.renvelin.android.constants.VisitStatus;
import mobi.renvelin.android.utils.MTimeUtils;

import static mobi.renvelin.android.constants.VisitType.VISIT_TYPE_CALL;
import static mobi.renvelin.android.constants.VisitType.VISIT_TYPE_DISCUSSION;
import static mobi.renvelin.android.constants.VisitType.VISIT_TYPE_PATIENT_REMOTE_CALL;
import static mobi.renvelin.android.constants.VisitType.VISIT_TYPE_REAL;

public class ItemVisit implements Parcelable, Comparable<ItemVisit> {
    public VisitType getVisitType() {
        return visitType;
    }

    public int getVisitTypeId() {
        return visit_type_id;
    }

    public void setVisitType(VisitType visitType) {
        this.visitType = visitType;
    }

    public String getVCConferenceId() {
        return vc_conference_id;
    }

    public String getVCConferenceSecret() {
        return vc_conference_secret;
    }

    public int id;
    public int user_id;
    public int visit_id;
    public int event_id;
    public String date;
    /**
     * Start of the visit in seconds, as the ...Millis getters multiply it by 1000; time_to is the
     * end in the same unit.
     */
    public long time_from;
    public long time_to;
    /**
     * Each of these timestamps stays null until its event happens; getStatus tests canceled, then
     * ended, then started, and looks at accepted only after those.
     */
    public Long accepted_at;
    public Long canceled_at;
    public Long started_at;
    public Long ended_at;
    public int reminded;
    public int visit_type_id;
    public String vc_conference_id;
    public String vc_conference_secret;
    public Visit visit;
    /**
     * partner drives status and names for non-discussion visits, while partners is used instead
     * when the type is a discussion.
     */
    public ItemPartner partner;
    public Patient patient;

    public List<ItemPartner> partners;

    /**
     * Neither visitType nor patient is written to or read from a Parcel, so a copy rebuilt from a
     * parcel has both null.
     */
    public VisitType visitType;

    public ItemVisit() {

    }

    /**
     * Returns a boxed Boolean, but the expression is never null.
     */
    public Boolean isAccepted() {
        return accepted_at != null;
    }

    public int vc_duration;
    public String vc_recordings;

    protected ItemVisit(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        visit_id = in.readInt();
        event_id = in.readInt();
        date = in.readString();
        time_from = in.readLong();
        time_to = in.readLong();
        // Each nullable Long is preceded by a byte: 0 means null and no long follows, any other
        // value means a long follows.
        if (in.readByte() == 0) {
            accepted_at = null;
        } else {
            accepted_at = in.readLong();
        }
        if (in.readByte() == 0) {
            canceled_at = null;
        } else {
            canceled_at = in.readLong();
        }
        if (in.readByte() == 0) {
            started_at = null;
        } else {
            started_at = in.readLong();
        }
        if (in.readByte() == 0) {
            ended_at = null;
        } else {
            ended_at = in.readLong();
        }
        reminded = in.readInt();
        visit = in.readParcelable(Visit.class.getClassLoader());
        partner = in.readParcelable(ItemPartner.class.getClassLoader());
        visit_type_id = in.readInt();
        vc_conference_id = in.readString();
        vc_conference_secret = in.readString();
        vc_duration = in.readInt();
        vc_recordings = in.readString();
        // readTypedList fills an existing list rather than creating one, so an empty list is made
        // first.
        partners = new ArrayList<>();
        in.readTypedList(partners, ItemPartner.CREATOR);
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return user_id;
    }

    public int getVisitId() {
        return visit_id;
    }

    public String getDate() {
        // Returning "" for null means MTimeUtils.convertDateWithoutTimeToMillis never receives
        // null from getDateMillis.
        return date == null ? "" : date;
    }

    public long getDateMillis() {
        return MTimeUtils.convertDateWithoutTimeToMillis(getDate());
    }

    public long getTimeFrom() {
        return time_from;
    }

    public long getTimeFromMillis() {
        return TimeUnit.SECONDS.toMillis(getTimeFrom());
    }

    public boolean isStartToday() {
        // Compares the start with the device clock at call time, so the answer changes as days
        // pass.
        return MTimeUtils.checkIfSameDay(getTimeFromMillis(), System.currentTimeMillis());
    }

    public long getDurationMillis() {
        // Both ends are converted first, e.g. time_from 1000 and time_to 4600 give 3,600,000 ms.
        return getTimeToMillis() - getTimeFromMillis();
    }

    public long getTimeTo() {
        return time_to;
    }

    public long getTimeToMillis() {
        return TimeUnit.SECONDS.toMillis(getTimeTo());
    }

    public Long getStartedAt() {
        // A visit that has not started yields 0 here, and therefore 0 from getStartedAtMillis.
        return started_at == null ? 0L : started_at;
    }

    public Long getStartedAtMillis() {
        return TimeUnit.SECONDS.toMillis(getStartedAt());
    }

    public Visit getVisit() {
        // A fresh Visit is returned but not stored, so changes made to it are lost; getPartner
        // behaves the same way with ItemPartner.
        return visit == null ? new Visit() : visit;
    }

    public void setVisit(Visit visit) {
        this.visit = visit;
    }

    public ItemPartner getPartner() {
        return partner == null ? new ItemPartner() : partner;
    }

    public void setPartner(ItemPartner partner) {
        this.partner = partner;
    }

    public boolean isVcVisit() {
        // The one-element list makes this a plain equality test: it is true only when
        // visit_type_id equals VISIT_TYPE_CALL.
        return Arrays.asList(VISIT_TYPE_CALL).indexOf(visit_type_id) != -1;
    }

    // Status codes: 0 new, 1 waiting, 2 confirmed, 3 in progress, 4 canceled,
    // 5 completed, 6 expired, 7 waiting for conclusion, -1 unknown.
    // Visit types: 1 real, 2 call, 3 remote consultation, 4 discussion.
    public int getStatus() {
        // Order matters: a canceled visit reports CANCELED even if it also has ended_at or
        // started_at set.
        if (canceled_at != null) {
            return VisitStatus.CANCELED;
        }
        if (ended_at != null) {
            return VisitStatus.ENDED;
        }
        if (started_at != null) {
            // A started remote consultation whose scheduled end has passed waits for a conclusion
            // instead of showing as in progress.
            if(visit_type_id == VISIT_TYPE_PATIENT_REMOTE_CALL && getTimeToMillis() < System.currentTimeMillis())
                return VisitStatus.WAITING_FOR_CONCLUSION;
            return VisitStatus.STARTED;
        } else {
            // Unstarted remote consultations expire the moment their end time passes; other types
            // compare against MTimeUtils.getDayFromStart of now, so a visit ending earlier today
            // can still avoid EXPIRED.
            if(visit_type_id == VISIT_TYPE_PATIENT_REMOTE_CALL) {
                if(getTimeToMillis() < System.currentTimeMillis()) {
                    return VisitStatus.EXPIRED;
                }
            }
            else {
                if(getTimeToMillis() < (MTimeUtils.getDayFromStart(System.currentTimeMillis()))) {
                    return VisitStatus.EXPIRED;
                }
            }

        }
        // A discussion depends on the responses of all its partners
        if(visit_type_id == VISIT_TYPE_DISCUSSION) {
            // Per partner, a null status counts as no answer yet and false as a refusal; one
            // refusal makes the whole discussion CANCELED at once.
            boolean allPartnersAccepted = true;

            if(partners != null) {
                for(int i = 0; i < partners.size(); i++) {
                    if(partners.get(i).getStatus() == null) {
                        allPartnersAccepted = false;
                    }
                    else {
                        if(!partners.get(i).getStatus()) return VisitStatus.CANCELED;
                    }
                }
                // An empty partners list leaves allPartnersAccepted true, so the result depends
                // only on accepted_at.
                if(allPartnersAccepted && accepted_at != null) {
                    return VisitStatus.ACCEPTED;
                }
                if(accepted_at == null && allPartnersAccepted) {
                    return VisitStatus.NEW;
                }
                if(!allPartnersAccepted) {
                   return VisitStatus.WAITING;
                }
            }
            // Reached when partners is null.
            return VisitStatus.WAITING;
        }

        // For other types the outcome comes from both sides: both answered gives ACCEPTED, only
        // the partner NEW, only this side WAITING, neither UNKNOWN.
        if (accepted_at != null && getPartner().getPartnerAccepted() != null) {
            return VisitStatus.ACCEPTED;
        }
        else if (accepted_at == null && getPartner().getPartnerAccepted() != null) {
            return VisitStatus.NEW;
        }
        else if (accepted_at != null && getPartner().getPartnerAccepted() == null) {
            return VisitStatus.WAITING;
        }
        return VisitStatus.UNKNOWN;
    }

    public boolean isStarted() {
        // Re-evaluates getStatus, so it reads the current clock each time.
        return getStatus() == VisitStatus.STARTED;
    }

    public int getVisitTypeString() {
        switch (getVisitTypeId()) {
            case VISIT_TYPE_CALL:
                return R.string.visit_type_call;
            case VISIT_TYPE_PATIENT_REMOTE_CALL:
                return R.string.visit_type_patient_remote_consultation;
            case VISIT_TYPE_DISCUSSION:
                return R.string.discussion;
        }
        // Any type id not listed, including unknown ones, is shown as a real visit.
        return R.string.visit_type_real;
    }

    public int getStatusRes() {
        switch (getStatus()) {
            case VisitStatus.NEW:
                return R.string.visit_status_new;
            case VisitStatus.WAITING:
                return R.string.visit_status_waiting;
            case VisitStatus.ACCEPTED:
                return R.string.visit_status_confirmed;
            case VisitStatus.STARTED:
                return R.string.visit_status_in_progress;
            case VisitStatus.CANCELED:
                return R.string.visit_status_canceled;
            case VisitStatus.ENDED:
                return R.string.visit_status_completed;
            case VisitStatus.EXPIRED:
                return R.string.visit_status_expired;
            case VisitStatus.WAITING_FOR_CONCLUSION:
                return R.string.visit_status_waiting_for_conclusion;
            default:
                return R.string.visit_status_unknown;
        }
    }

    public int getStatusColorRes() {
        // Several statuses share a color, and unknown codes fall through to the same gray as
        // canceled and expired.
        switch (getStatus()) {
            case VisitStatus.NEW:
            case VisitStatus.WAITING:
                return R.color.pinkRed;
            case VisitStatus.ACCEPTED:
            case VisitStatus.WAITING_FOR_CONCLUSION:
                return R.color.statusGreen;
            case VisitStatus.STARTED:
                return R.color.mint;
            case VisitStatus.ENDED:
                return R.color.statusDarkGray;
            case VisitStatus.CANCELED:
            case VisitStatus.EXPIRED:
            default:
                return R.color.statusGray;
        }
    }

    public int getMainIcon() {
        // Only remote consultations get the alternative icon.
        if(visit_type_id == VISIT_TYPE_PATIENT_REMOTE_CALL) {
            return R.drawable.ic_visit_teleclinica;
        }
        return R.drawable.ic_visit_renvelin;
    }

    public int getStatusIcon() {
        // Only real visits get the usual status icon; every other type, including unknown ones,
        // gets the video icon.
        if(visit_type_id == VISIT_TYPE_REAL) {
            return R.drawable.ic_visit_usual_status;
        }
        return R.drawable.ic_visit_video_status;
    }

    public boolean showRespondButton() {
        // Calls getStatus twice, so both calls read the clock.
        return (getStatus() == VisitStatus.NEW || getStatus() == VisitStatus.WAITING);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field, including the presence bytes before each nullable Long.
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(visit_id);
        dest.writeInt(event_id);
        dest.writeString(date);
        dest.writeLong(time_from);
        dest.writeLong(time_to);
        if (accepted_at == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(accepted_at);
        }
        if (canceled_at == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(canceled_at);
        }
        if (started_at == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(started_at);
        }
        if (ended_at == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(ended_at);
        }
        dest.writeInt(reminded);
        dest.writeParcelable(visit, flags);
        dest.writeParcelable(partner, flags);
        dest.writeInt(visit_type_id);
        dest.writeString(vc_conference_id);
        dest.writeString(vc_conference_secret);
        dest.writeInt(vc_duration);
        dest.writeString(vc_recordings);
        dest.writeTypedList(partners);
    }

    @Override
    public int compareTo(ItemVisit o) {

        // Orders visits by ascending end time; visits ending at the same second compare as equal.
        return Long.compare(time_to, o.time_to);
    }

    public static final Creator<ItemVisit> CREATOR = new Creator<ItemVisit>() {
        @Override
        public ItemVisit createFromParcel(Parcel in) {
            return new ItemVisit(in);
        }

        @Override
        public ItemVisit[] newArray(int size) {
            return new ItemVisit[size];
        }
    };

    public Patient getPatient() {
        // Unlike getPartner, this may return null.
        return patient;
    }

    public String getPatientOrPartnerName1() {
        String patientNamePartner1 = "";
        // A discussion qualifies only with exactly two partners; with any other count it falls to
        // the last branch and uses the single partner field.
        if(visit_type_id == VISIT_TYPE_DISCUSSION
                && partners != null && partners.size() == 2) {
            patientNamePartner1 = partners.get(0).getPartner().getFullName();
        }
        else if(visit_type_id == VISIT_TYPE_PATIENT_REMOTE_CALL) {
            // Requires both the patient and its user; otherwise "" is returned.
            if(getPatient() != null && getPatient().getUser() != null)
                patientNamePartner1 = getPatient().getFullName();
        }
        else {
            if(getPartner() != null && getPartner().getPartner() != null)
                patientNamePartner1 = getPartner().getPartner().getFullName();
        }
        return patientNamePartner1;
    }

    public String getPatientOrPartnerName2() {
        // Starts as null rather than "", so callers get null for every case but a two-partner
        // discussion.
        String patientNamePartner2 = null;

        if(visit_type_id == VISIT_TYPE_DISCUSSION
                && partners != null && partners.size() == 2) {
            patientNamePartner2 = partners.get(1).getPartner().getFullName();
        }

        return patientNamePartner2;
    }


    public String getPatientOrPartnerName() {
        String patientNamePartner = "";
        // Joins every partner's full name with ", ", e.g. two partners give "NameA, NameB"; an
        // empty list gives "". A discussion with null partners falls to the last branch.
        if(visit_type_id == VISIT_TYPE_DISCUSSION
                && partners != null) {
            List<String> results = new ArrayList<>();
            for(int i = 0; i < partners.size(); i++) {
                results.add(partners.get(i).getPartner().getFullName());
            }
            patientNamePartner = results.stream().collect(Collectors.joining(", "));
        }
        else if(visit_type_id == VISIT_TYPE_PATIENT_REMOTE_CALL) {
            if(getPatient() != null && getPatient().getUser() != null)
                patientNamePartner = getPatient().getFullName();
        }
        else {
            if(getPartner() != null && getPartner().getPartner() != null)
                patientNamePartner = getPartner().getPartner().getFullName();
        }
        return patientNamePartner;
    }
}
