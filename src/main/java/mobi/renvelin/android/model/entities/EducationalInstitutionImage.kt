/*
 * Carries the file path of one image attached to an education record, mapped from JSON by Gson and
 * parcelled as a single string.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EducationalInstitutionImage(
    @SerializedName("file_path") val file_path: String,
) : Parcelable {
    /**
     * The non-null assertion throws if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file_path)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EducationalInstitutionImage> {
        override fun createFromParcel(parcel: Parcel) = EducationalInstitutionImage(parcel)
        override fun newArray(size: Int): Array<EducationalInstitutionImage?> = arrayOfNulls(size)
    }
}
