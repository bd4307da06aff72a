/*
 * Holds an optional invite URL mapped from the JSON key url and carries it through a Parcel;
 * writeToParcel and Creator must write and read the same fields in the same order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Ссылка для приглашения пациента
 */
data class InvitePatientLink(
        @SerializedName("url")
        val url: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
    }

    class Creator : Parcelable.Creator<InvitePatientLink> {
        /**
         * A null url written by writeString comes back as null here, so the nullable field
         * survives the round trip.
         */
        override fun createFromParcel(source: Parcel): InvitePatientLink = InvitePatientLink(
                source.readString()
        )
        override fun newArray(size: Int): Array<InvitePatientLink?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitePatientLink> = Creator()
    }
}
