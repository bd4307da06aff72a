/*
 * A schedule slot for one profile on one week day. It is serialized to JSON by Gson and is also
 * Parcelable, so it can pass between Android components.
 */
package mobi.renvelin.android.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateProfileScheduleRequest(
        @SerializedName("profile_id")
        val profileId: Int,
        @SerializedName("week_day_id")
        val weekDayId: Int,
        @SerializedName("schedule_start")
        val scheduleStart: String,
        @SerializedName("schedule_end")
        val scheduleEnd: String
): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and reordering only one
     * side misassigns the values. The !! assumes both strings were written non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(profileId)
        parcel.writeInt(weekDayId)
    parcel.writeString(scheduleStart)
    parcel.writeString(scheduleEnd)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CreateProfileScheduleRequest> {
    override fun createFromParcel(parcel: Parcel): CreateProfileScheduleRequest {
    return CreateProfileScheduleRequest(parcel)
    }

    override fun newArray(size: Int): Array<CreateProfileScheduleRequest?> {
    return arrayOfNulls(size)
}
    }
}
