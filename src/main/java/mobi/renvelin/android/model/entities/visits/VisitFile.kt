/*
 * Carries one file attached to a visit, with its path and description, as a Gson-mapped record
 * that can also pass through a Parcel.
 */
package mobi.renvelin.android.model.entities.visits

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VisitFile (

        @SerializedName("id") val id: Int,
        @SerializedName("visit_id") val visitId: Int,
        @SerializedName("file_path") val filePath: String?,
        @SerializedName("description") val description: String?

) : Parcelable {
    /**
     * Reads the two Ints and then the two Strings in write order; either String may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(visitId)
        // writeString accepts null, so the nullable Strings need no separate presence flag.
        parcel.writeString(filePath)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitFile> {
        override fun createFromParcel(parcel: Parcel): VisitFile {
            return VisitFile(parcel)
        }

        override fun newArray(size: Int): Array<VisitFile?> {
            return arrayOfNulls(size)
        }
    }

}
