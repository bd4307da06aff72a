/*
 * Holds one language's title for a doctor category. Gson fills it from the JSON keys in the
 * annotations, and it moves between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel read and write the same fields in the same order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.base.Translatable

data class DoctorCategoryTranslation(
    @SerializedName("id") val id: Int,
    @SerializedName("doctor_category_id") val doctorCategoryId: Int,
    @SerializedName("language") private val language: String,
    @SerializedName("title") val title: String
) : Translatable, Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: two ints, then language, then
     * title. The `!!` throws if either string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Gives Translatable access to the language, which the class keeps private.
     */
    override fun getLanguage(): String {
        return language
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(doctorCategoryId)
        parcel.writeString(language)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoctorCategoryTranslation> {
        override fun createFromParcel(parcel: Parcel): DoctorCategoryTranslation {
            return DoctorCategoryTranslation(parcel)
        }

        override fun newArray(size: Int): Array<DoctorCategoryTranslation?> {
            return arrayOfNulls(size)
        }
    }
}
