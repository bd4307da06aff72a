/*
 * Holds a weekday id and schedule start and end strings, sent as JSON under snake_case keys via
 * Gson annotations and passed between Android components as a Parcelable.
 */
package mobi.renvelin.android.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateProfileScheduleRequest(@SerializedName("week_day_id") val weekDayId: Int,
                                        @SerializedName("schedule_start") val scheduleStart: String,
                                        @SerializedName("schedule_end") val scheduleEnd: String) : Parcelable {
    /**
     * Reads the int first and then the two strings, the same order writeToParcel writes them;
     * changing the order on either side misreads every field. The !! throws if a string comes back
     * null.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(weekDayId)
        writeString(scheduleStart)
        writeString(scheduleEnd)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateProfileScheduleRequest> = object : Parcelable.Creator<UpdateProfileScheduleRequest> {
            override fun createFromParcel(source: Parcel): UpdateProfileScheduleRequest = UpdateProfileScheduleRequest(source)
            override fun newArray(size: Int): Array<UpdateProfileScheduleRequest?> = arrayOfNulls(size)
        }
    }
}
