/*
 * Holds one language's title and description for a medical research item, built by Gson from the
 * JSON keys named in the annotations and passed between Android components as a Parcelable. Fields
 * go into the parcel in a fixed order: id, research id, language, title, description.
 */
package mobi.renvelin.android.model.entities.news

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class MedResearchItemTranslation(
        @SerializedName("id")
        val id: Int,
        @SerializedName("medical_research_id")
        val medicalResearchId: Int,
        @SerializedName("language")
        private val language: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String
) : Parcelable, Translatable {
    /**
     * Exposes the private language field through the Translatable interface.
     */
    override fun getLanguage(): String {
        return language
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(medicalResearchId)
        parcel.writeString(language)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedResearchItemTranslation> {
        override fun createFromParcel(parcel: Parcel): MedResearchItemTranslation {
            // Reads fields back in the same order they were written, so changing either side alone
            // shifts every later field. Each !! throws if that string was written as null.
            return MedResearchItemTranslation(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MedResearchItemTranslation?> {
            return arrayOfNulls(size)
        }
    }
}
