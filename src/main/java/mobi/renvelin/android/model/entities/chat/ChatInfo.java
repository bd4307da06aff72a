/*
 * Bundles a doctor summary and a chat companion so the pair can be passed between Android
 * components as one Parcelable. DoctorInfo is built once from a User. It flattens the name, id,
 * avatar, specialization and a localized description into plain fields, which are then written to
 * and read from the Parcel in a fixed order. Getters on both levels return empty objects or empty
 * strings for missing values, so screens can read them without null checks.
 */
package mobi.renvelin.android.model.entities.chat;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.renvelin.android.AppLoader;
import mobi.renvelin.android.R;
import mobi.renvelin.android.model.entities.User;
import mobi.renvelin.android.model.response.ProfileResponse;

public class ChatInfo implements Parcelable{

    private DoctorInfo doctor;
    private ChatUser companion;

    public ChatInfo(DoctorInfo doctor, ChatUser companion) {
        this.doctor = doctor;
        this.companion = companion;
    }

    public ChatInfo(){}

    /**
     * Reads the two nested objects in the same order that writeToParcel writes them; swapping
     * either side would put the doctor data into the companion field.
     */
    protected ChatInfo(Parcel in) {
        doctor = in.readParcelable(User.class.getClassLoader());
        companion = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(doctor, flags);
        dest.writeParcelable(companion, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
        @Override
        public ChatInfo createFromParcel(Parcel in) {
            return new ChatInfo(in);
        }

        @Override
        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };

    public ChatUser getCompanion() {
        // Returns a fresh empty ChatUser when none was set. That object is not stored, so changes
        // made to it are lost on the next call.
        return companion == null ? new ChatUser() : companion;
    }

    public DoctorInfo getDoctorInfo() {
        return doctor == null ? new DoctorInfo() : doctor;
    }

    public static class DoctorInfo implements Parcelable {
        private String avatar;
        private String fullName;
        private long user_id;
        private String specialization;
        private String description;

        /**
         * Requires user, its profile and the profile's experience to be non-null, because each is
         * dereferenced directly. Category and science degree are optional: a missing one becomes
         * an empty string in the doctor_description format, while the other arguments still fill
         * their placeholders.
         */
        public DoctorInfo(User user) {
            this.fullName = user.getFullName();
            this.user_id = user.getId();
            this.avatar = user.getAvatar();
            ProfileResponse.Profile profile = user.getProfile();
            this.description = AppLoader.applicationContext.getResources().getString(R.string.doctor_description,
                    (profile.getDoctorCategory() != null ? profile.getDoctorCategory().getTranslation().getTitle() : ""),
                    (profile.getScienceDegree() != null ? profile.getScienceDegree().getTranslation().getTitle() : ""),
                    profile.getExperience().toString());
            this.specialization = profile.getSpecializationString();
        }

        public DoctorInfo() {

        }

        /**
         * Field order must match writeToParcel exactly (avatar, fullName, user_id, specialization,
         * description), since a Parcel carries no field names and a mismatch silently shifts
         * values between fields.
         */
        protected DoctorInfo(Parcel in) {
            avatar = in.readString();
            fullName = in.readString();
            user_id = in.readLong();
            specialization = in.readString();
            description = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(fullName);
            dest.writeLong(user_id);
            dest.writeString(specialization);
            dest.writeString(description);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DoctorInfo> CREATOR = new Creator<DoctorInfo>() {
            @Override
            public DoctorInfo createFromParcel(Parcel in) {
                return new DoctorInfo(in);
            }

            @Override
            public DoctorInfo[] newArray(int size) {
                return new DoctorInfo[size];
            }
        };

        public String getFullName() {
            return fullName == null ? "" : fullName;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public String getSpecializations() {
            return specialization == null ? "" : specialization;
        }

        /**
         * Unlike the other getters, this one passes a null avatar through unchanged.
         */
        public String getAvatar() {
            return avatar;
        }
    }
}
