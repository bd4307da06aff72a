/*
 * Identifies an event's type by a required numeric id and an optional alias, parceled as an int
 * followed by a string.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventContentType(
        @SerializedName("id") val id: Int,
        @SerializedName("alias") val alias: String? = null
): Parcelable {

    companion object {
        const val TYPE_OFFLINE = "offline"
        const val TYPE_ONLINE = "online"

        @JvmField val CREATOR: Parcelable.Creator<EventContentType> = object : Parcelable.Creator<EventContentType> {
            override fun createFromParcel(source: Parcel): EventContentType {
                return EventContentType(
                        source.readInt(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<EventContentType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id is non-nullable, so it is written without the presence flag the other entities
        // use; createFromParcel reads it first, then the alias.
        out.writeInt(id)
        out.writeString(alias)
    }
}
