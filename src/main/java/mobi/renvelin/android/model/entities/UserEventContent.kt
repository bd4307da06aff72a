/*
 * Parcelable holder for a user's event entry: a start time, optional end and order times, and a
 * nested event that is written through its own writeToParcel and rebuilt through its CREATOR.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserEventContent(
    @SerializedName("id")
    val id: Int,
    @SerializedName("time_from")
    val timeFrom: Long,
    @SerializedName("time_to")
    val timeTo: Long? = null,
    @SerializedName("ordered_at")
    val orderedAt: Long? = null,
    @SerializedName("event")
    val event: EventContent
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(timeFrom)
        // Flag then value: a null timeTo writes only 0, while a present one writes 1 and then the
        // long, which matches the takeIf/let read in createFromParcel.
        parcel.writeInt(if (timeTo == null) 0 else 1)
        timeTo?.let { parcel.writeLong(it) }
        parcel.writeInt(if (orderedAt == null) 0 else 1)
        orderedAt?.let { parcel.writeLong(it) }
        // Written last, so the nested event's data follows every field this class owns; the reader
        // calls EventContent's creator at the same point.
        event.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<UserEventContent> {
        override fun createFromParcel(parcel: Parcel): UserEventContent = UserEventContent(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            EventContent.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<UserEventContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEventContent> = Creator()
    }
}
