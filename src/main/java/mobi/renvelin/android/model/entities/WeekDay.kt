/*
 * Parcelable day-of-week record with an optional numeric id and an optional alias, both mapped to
 * JSON keys by Gson.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WeekDay(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("alias")
    val alias: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 = null, 1 = present) followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Parcel.writeString encodes null itself, so alias needs no separate flag.
        parcel.writeString(alias)
    }

    class Creator : Parcelable.Creator<WeekDay> {
        /**
         * Reads the flag first: 0 makes takeIf yield null and skips the second read, so a null id
         * round-trips, while a 1 followed by 3 gives id 3.
         */
        override fun createFromParcel(parcel: Parcel): WeekDay = WeekDay(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<WeekDay?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeekDay> = Creator()
    }
}
