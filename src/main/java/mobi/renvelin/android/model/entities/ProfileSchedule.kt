/*
 * Holds one weekly schedule entry of a profile, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay mirror images,
 * with the same field order and the same int flag before each nullable field. Adding or reordering
 * a field means changing both.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileSchedule (
        @SerializedName("id") val id: Int? = null,
        @SerializedName("profile_id") val profileId: Int? = null,
        @SerializedName("week_day_id") val weekDayId: Int? = null,
        @SerializedName("weekDay") val weekDay: WeekDay? = null,
        @SerializedName("schedule_start") val scheduleStart: String,
        @SerializedName("schedule_end") val scheduleEnd: String,
        @SerializedName("author_id") val authorId: Int? = null
): Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else WeekDay.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them: a null id becomes a
     * single 0, while id 7 becomes 1 followed by 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(id)}
        if (profileId == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(profileId)}
        if (weekDayId == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(weekDayId)}
        // weekDay is written inline by its own writeToParcel, with no class name, so the reader
        // must call WeekDay.CREATOR directly instead of readParcelable.
        if (weekDay == null) parcel.writeInt(0) else {parcel.writeInt(1);weekDay.writeToParcel(parcel, flags)}
        // The start and end strings are non-null, so they carry no flag, and the reader unwraps
        // them with !!.
        parcel.writeString(scheduleStart)
        parcel.writeString(scheduleEnd)
        if (authorId == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(authorId)}
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileSchedule> {
            override fun createFromParcel(parcel: Parcel): ProfileSchedule {
                return ProfileSchedule(parcel)
            }

            override fun newArray(size: Int): Array<ProfileSchedule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
