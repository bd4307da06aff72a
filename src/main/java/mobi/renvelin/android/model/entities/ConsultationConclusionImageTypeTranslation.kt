/*
 * Holds one language's title, short description and description for a conclusion image type, with
 * every field non-null. The language is kept private and reaches callers only through getLanguage,
 * which satisfies Translatable. The parcel layout is two ints followed by four strings, written
 * and read in the same order. The image type class embeds these records back to back in its own
 * parcel.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class ConsultationConclusionImageTypeTranslation(
        @SerializedName("id")
        val id: Int,
        @SerializedName("consultation_conclusion_image_type_id")
        val consultationConclusionImageTypeId: Int,
        @SerializedName("language")
        private val language: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("short_description")
        val shortDescription: String,
        @SerializedName("description")
        val description: String
) : Translatable, Parcelable {
        override fun getLanguage(): String {
                return language
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeInt(consultationConclusionImageTypeId)
                parcel.writeString(language)
                parcel.writeString(title)
                parcel.writeString(shortDescription)
                parcel.writeString(description)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ConsultationConclusionImageTypeTranslation> {
                /**
                 * Each readString is asserted non-null to fit the non-null constructor. Values
                 * written from this class are never null, but a parcel with a null string at one
                 * of these positions throws a NullPointerException here.
                 */
                override fun createFromParcel(parcel: Parcel): ConsultationConclusionImageTypeTranslation {
                        return ConsultationConclusionImageTypeTranslation(
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ConsultationConclusionImageTypeTranslation?> {
                        return arrayOfNulls(size)
                }
        }
}
