/*
 * Holds one language's title and logo for a consultation level, selected by language through
 * Translatable. All five fields are non-null and are parcelled in a fixed order without presence
 * flags.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class ConsultationLevelTranslation(
    @SerializedName("id")
    val id: Int,
    @SerializedName("consultation_level_id")
    val consultationLevelId: Int,
    @SerializedName("language")
    private val language: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("logo")
    val logo: String
) : Parcelable, Translatable {

    /**
     * language is private so this explicit override is the only getLanguage; a public property
     * would generate a getter with the same signature.
     */
    override fun getLanguage(): String = language
    /**
     * Each readString()!! throws if its slot holds null, which writeToParcel never writes because
     * these fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(consultationLevelId)
        parcel.writeString(language)
        parcel.writeString(title)
        parcel.writeString(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsultationLevelTranslation> {
        override fun createFromParcel(parcel: Parcel): ConsultationLevelTranslation {
            return ConsultationLevelTranslation(parcel)
        }

        override fun newArray(size: Int): Array<ConsultationLevelTranslation?> {
            return arrayOfNulls(size)
        }
    }
}
