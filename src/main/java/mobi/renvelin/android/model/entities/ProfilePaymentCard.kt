/*
 * Holds one payment card record of a profile, filled from JSON whose keys the Gson annotations map
 * to the properties, and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order, because a parcel
 * carries no field names.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfilePaymentCard(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("profile_id")
        val profileId: Int? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("card_number")
        val cardNumber: String? = null,
        @SerializedName("expiration_year")
        val expirationYear: String? = null,
        @SerializedName("expiration_month")
        val expirationMonth: String? = null,
        @SerializedName("tax_id")
        val taxId: String? = null,
        @SerializedName("series")
        val series: String? = null,
        @SerializedName("number")
        val number: String? = null,
): Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Nullable Int fields are written behind a presence flag, 0 for null or 1 followed by the
         * value, because writeInt needs a non-null Int; for example id = 7 becomes 1, 7, and a
         * null id becomes just 0.
         */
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
                // Strings are written directly because writeString accepts null, so no flag comes
                // before them.
                parcel.writeString(title)
                parcel.writeString(cardNumber)
                parcel.writeString(expirationYear)
                parcel.writeString(expirationMonth)
                parcel.writeString(taxId)
                parcel.writeString(series)
                parcel.writeString(number)
        }

        companion object CREATOR : Parcelable.Creator<ProfilePaymentCard> {
                override fun createFromParcel(parcel: Parcel): ProfilePaymentCard {
                        // Kotlin evaluates arguments left to right, so each flag read is followed
                        // by its value read, matching the write order field by field.
                        return ProfilePaymentCard(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<ProfilePaymentCard?> {
                        return arrayOfNulls(size)
                }
        }
}
