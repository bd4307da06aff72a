/*
 * Models a chat participant. Gson fills the server id, chat user id, patient profile and
 * conversant value, while isOnline and unreadCount hold client-side state that defaults to false
 * and 0. The user can be parceled, matched by name through fits for SearchFilterAsync, and
 * compared by value over the five fields that equals examines. The nested Profile and its User
 * carry name parts, birth data, gender and avatar, and they also parcel their fields in a fixed
 * order. Display helpers return empty strings when the profile or a name part is absent.
 */
package mobi.renvelin.android.model.entities.chat;

import android.os.Parcel;
import android.os.Parcelable;

import beta.framework.android.util.GeneralUtils;
import beta.framework.android.util.search.SearchFilterAsync;

import com.google.gson.annotations.SerializedName;

import mobi.renvelin.android.model.entities.AccumulatedPointsStatus;
import mobi.renvelin.android.model.entities.visits.Patient;

public class ChatUser implements SearchFilterAsync.Searchable, Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("chat_user_id")
    public String chatUserId;
    @SerializedName("patient")
    public Patient profile;
    @SerializedName("conversant")
    public int conversant;

    /**
     * These two fields are not written to the Parcel, so an unparceled copy resets them to false
     * and 0.
     */
    public Boolean isOnline = false;
    public Integer unreadCount = 0;

    public String getTitle() {
        return "";
    }

    /**
     * Delegates to the Patient profile's full name, or returns an empty string when no profile is
     * set.
     */
    public String getFullName() {
        if (getProfile() != null) {
            return getProfile().getFullName();
        }
        return "";
    }

    public ChatUser(){

    }

    /**
     * Reads id, chatUserId, profile and conversant in the same order that writeToParcel writes
     * them.
     */
    protected ChatUser(Parcel in) {
        id = in.readInt();
        chatUserId = in.readString();
        profile = in.readParcelable(Profile.class.getClassLoader());
        conversant = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(chatUserId);
        dest.writeParcelable(profile, flags);
        dest.writeInt(conversant);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatUser> CREATOR = new Creator<ChatUser>() {
        @Override
        public ChatUser createFromParcel(Parcel in) {
            return new ChatUser(in);
        }

        @Override
        public ChatUser[] newArray(int size) {
            return new ChatUser[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public Patient getProfile() {
        return profile;
    }

    public String getAvatar() {
        if (getProfile() != null) {
            return getProfile().getAvatar();
        }
        return "";
    }

    /**
     * Case-insensitive substring match on the full name; for example, the request "ANN" matches a
     * name containing "Anna". request must be non-null.
     */
    @Override
    public boolean fits(String request) {
        return getFullName().toLowerCase().contains(request.toLowerCase());
    }

    /**
     * Compares id, chatUserId, profile, isOnline and unreadCount, but not conversant. Because
     * online state and unread count are included, two copies of the same user stop being equal
     * once either of those changes, which affects their use as set or map keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatUser)) return false;

        ChatUser chatUser = (ChatUser) o;

        if (id != chatUser.id) return false;
        if (chatUserId != null ? !chatUserId.equals(chatUser.chatUserId) : chatUser.chatUserId != null)
            return false;
        if (profile != null ? !profile.equals(chatUser.profile) : chatUser.profile != null)
            return false;
        if (isOnline != null ? !isOnline.equals(chatUser.isOnline) : chatUser.isOnline != null)
            return false;
        return unreadCount != null ? unreadCount.equals(chatUser.unreadCount) : chatUser.unreadCount == null;
    }

    /**
     * Combines the same five fields as equals with the usual 31 multiplier, which keeps hash codes
     * consistent with equality; null fields contribute 0.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (chatUserId != null ? chatUserId.hashCode() : 0);
        result = 31 * result + (profile != null ? profile.hashCode() : 0);
        result = 31 * result + (isOnline != null ? isOnline.hashCode() : 0);
        result = 31 * result + (unreadCount != null ? unreadCount.hashCode() : 0);
        return result;
    }

    /**
     * Holds a person's identity and name data, with its own nested User for the avatar and points
     * status.
     */
    public static class Profile implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("status")
        private int status;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("middle_name")
        public String middleName;
        @SerializedName("last_name")
        public String lastName;
        @SerializedName("birth_date")
        private String birthDate;
        @SerializedName("gender")
        private int gender;
        @SerializedName("user")
        private User user;
        @SerializedName("chat_user_id")
        private String chatUserId;

        public Profile(){
        }

        /**
         * The read order (id, userId, the three names, status, birthDate, gender, user,
         * chatUserId) differs from the declaration order but matches writeToParcel, and that match
         * is what Parcel requires.
         */
        protected Profile(Parcel in) {
            id = in.readInt();
            userId = in.readInt();
            firstName = in.readString();
            middleName = in.readString();
            lastName = in.readString();
            status = in.readInt();
            birthDate = in.readString();
            gender = in.readInt();
            user = in.readParcelable(User.class.getClassLoader());
            chatUserId = in.readString();
        }

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return userId;
        }

        public int getStatus() {
            return status;
        }

        public String getFirstName() {
            return firstName == null ? "" : firstName;
        }

        public String getMiddleName() {
            return middleName == null ? "" : middleName;
        }

        public String getLastName() {
            return lastName == null ? "" : lastName;
        }

        /**
         * Prefixes a non-empty part with a space and drops null or empty parts, so the joined name
         * has single separators.
         */
        private String wrapNamePart(String part) {
            return GeneralUtils.isNullOrEmpty(part) ? "" : " " + part;
        }

        /**
         * Puts the last name first, then the first and middle names. For example, last "Smith",
         * first "Anna" and middle null give "Smith Anna". With no last name the result starts with
         * a space, as in " Anna".
         */
        public String getFullName() {
            return String.format("%s%s%s", getLastName(), wrapNamePart(firstName), wrapNamePart(middleName));
        }

        /**
         * Returns a new empty User when none is set, so getUser().getAvatar() yields an empty
         * string instead of throwing.
         */
        public User getUser() {
            return user == null ? new User() : user;
        }

        public String getChatUserId() {
            return chatUserId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(userId);
            dest.writeString(firstName);
            dest.writeString(middleName);
            dest.writeString(lastName);
            dest.writeInt(status);
            dest.writeString(birthDate);
            dest.writeInt(gender);
            dest.writeParcelable(user, flags);
            dest.writeString(chatUserId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Profile> CREATOR = new Creator<Profile>() {
            @Override
            public Profile createFromParcel(Parcel in) {
                return new Profile(in);
            }

            @Override
            public Profile[] newArray(int size) {
                return new Profile[size];
            }
        };

        public String getBirthDate() {
            return birthDate;
        }

        public int getGender() {
            return gender;
        }

        /**
         * Holds the avatar and accumulated points status. The status is written with
         * writeParcelable, so its type must be Parcelable.
         */
        public static class User implements Parcelable {
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("accumulatedPointsStatusModel")
            private AccumulatedPointsStatus accumulatedPointsStatus;

            public User() {
            }

            /**
             * Reads the avatar and then the points status, matching the order in writeToParcel.
             */
            protected User(Parcel in) {
                avatar = in.readString();
                accumulatedPointsStatus = in.readParcelable(AccumulatedPointsStatus.class.getClassLoader());
            }

            public String getAvatar() {
                return avatar == null ? "" : avatar;
            }

            public AccumulatedPointsStatus getAccumulatedPointsStatus() {
                return accumulatedPointsStatus;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(avatar);
                dest.writeParcelable(accumulatedPointsStatus, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<User> CREATOR = new Creator<User>() {
                @Override
                public User createFromParcel(Parcel in) {
                    return new User(in);
                }

                @Override
                public User[] newArray(int size) {
                    return new User[size];
                }
            };
        }



    }
}
