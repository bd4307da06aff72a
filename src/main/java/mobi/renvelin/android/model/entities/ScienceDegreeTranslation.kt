/*
 * Holds one language's title for a science degree. The language is exposed only through the
 * Translatable getter. The four fields are packed into a Parcel in the order createFromParcel
 * reads them.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.base.Translatable

data class ScienceDegreeTranslation(
        @SerializedName("id")
        val id: Int,
        @SerializedName("science_degree_id")
        val scienceDegreeId: Int,
        @SerializedName("language")
        private val language: String,
        @SerializedName("title")
        val title: String
) : Parcelable, Translatable {
    /**
     * language stays private and reaches Translatable through this explicit getter, because a
     * public val named language would generate a getter with the same JVM signature and clash with
     * it.
     */
    override fun getLanguage(): String = language

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(scienceDegreeId)
        parcel.writeString(language)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ScienceDegreeTranslation> {
        override fun createFromParcel(parcel: Parcel): ScienceDegreeTranslation {
            return ScienceDegreeTranslation(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ScienceDegreeTranslation?> {
            return arrayOfNulls(size)
        }
    }
}
