/*
 * Parcelable wrapper around a single optional message string that Gson maps to the "message" key.
 * It is written and read with the Parcel string calls, which carry null on their own, so it needs
 * no presence flag.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserEventContentPay(
    @SerializedName("message")
    val message: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    class Creator : Parcelable.Creator<UserEventContentPay> {
        override fun createFromParcel(parcel: Parcel): UserEventContentPay = UserEventContentPay(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<UserEventContentPay?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEventContentPay> = Creator()
    }
}
