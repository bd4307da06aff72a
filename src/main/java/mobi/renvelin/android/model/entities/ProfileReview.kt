/*
 * Represents a review left on a profile, with a rating, a recommendation value, comment text, a
 * creation time, and an optional pseudonym and User; it is read from JSON through the Gson names
 * and passed as a Parcelable. The rating arrives as a float, and fiveStars exposes it as a whole
 * number. Parcelling pairs writeToParcel with CREATOR.createFromParcel, which must mirror each
 * other's field order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileReview(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("profile_id")
        val profileId: Int? = null,
        @SerializedName("user_id")
        val userId: Int? = null,
        @SerializedName("five_stars")
        val fiveStarsFloat: Float? = null,
        @SerializedName("recommended")
        val recommended: Int,
        @SerializedName("comment")
        val comment: String,
        @SerializedName("created_at")
        val createdAt: Long,
        @SerializedName("pseudonym")
        var pseudonym: String? = null,
        @SerializedName("user")
        var user: User? = null
) : Parcelable {

        /**
         * Truncates toward zero and falls back to 0 when no rating was sent, so 4.7 gives 4 and
         * null gives 0.
         */
        val fiveStars: Int
        get() = fiveStarsFloat?.toInt() ?: 0

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (id == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(id)
                }

                if (profileId == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(profileId)
                }

                if (userId == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(userId)
                }

                if (fiveStarsFloat == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeFloat(fiveStarsFloat)
                }
                // The non-null fields are written without a flag; comment goes through writeString
                // and is read back with a non-null assertion, which throws if a null string is
                // read.
                parcel.writeInt(recommended)
                parcel.writeString(comment)
                parcel.writeLong(createdAt)
                parcel.writeString(pseudonym)
                // writeParcelable stores the class name before the user's data, so the reader
                // resolves the concrete class through the class loader it is given; a null user is
                // recorded as null.
                parcel.writeParcelable(user, flags)
        }

        companion object CREATOR : Parcelable.Creator<ProfileReview> {
                override fun createFromParcel(parcel: Parcel): ProfileReview {
                        return ProfileReview(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readFloat(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readString(),
                                parcel.readParcelable(ProfileReview::class.java.classLoader)
                        )
                }

                override fun newArray(size: Int): Array<ProfileReview?> {
                        return arrayOfNulls(size)
                }
        }
}
