/*
 * Holds one language's title for an educational institution type. Gson fills it through the
 * SerializedName keys, and it is passed between Android components as a Parcelable. writeToParcel
 * and CREATOR must keep the same field order: a presence flag and value for the nullable id, then
 * the type id, language and title as strings.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class EducationalInstitutionTypeTranslation(
    @SerializedName("id") val id: Int?,
    @SerializedName("educational_institution_type_id") val educationalInstitutionTypeId: String?,
    @SerializedName("language") private val language: String,
    @SerializedName("title") val title: String?): Parcelable, Translatable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EducationalInstitutionTypeTranslation> = object : Parcelable.Creator<EducationalInstitutionTypeTranslation> {
            override fun createFromParcel(source: Parcel): EducationalInstitutionTypeTranslation {
                // Kotlin evaluates these arguments left to right, so the reads consume the parcel
                // in the same order writeToParcel wrote it. Language is asserted non-null because
                // writeToParcel writes it from a non-null field.
                return EducationalInstitutionTypeTranslation(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<EducationalInstitutionTypeTranslation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getLanguage(): String {
        return language
    }

    override fun describeContents(): Int {
        return 0
    }

   override fun writeToParcel(out: Parcel, flags: Int) {
       if(id == null)
           out.writeInt(0)
       else {
           out.writeInt(1)
           out.writeInt(id)
       }
       out.writeString(educationalInstitutionTypeId)
       out.writeString(language)
       out.writeString(title)
    }

}
