/*
 * Status of a news clinical case, made of an id and a label.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewsClinicalCaseStatus(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val alias: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NewsClinicalCaseStatus> {
        override fun createFromParcel(parcel: Parcel): NewsClinicalCaseStatus {
            return NewsClinicalCaseStatus(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewsClinicalCaseStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id then alias, the order createFromParcel reads them back; writeString accepts a
     * null alias and readString returns it as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(alias)
    }
}
