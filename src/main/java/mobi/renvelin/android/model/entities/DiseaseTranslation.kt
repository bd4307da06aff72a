/*
 * Holds one language's text for a disease (title, short and full description) along with its own
 * id and the disease id, and reports its language through Translatable. The Parcel form writes
 * both nullable ids as a 0/1 flag plus value, then the four strings, and createFromParcel reads
 * them back in that same order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class DiseaseTranslation(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("disease_id")
    val diseaseId: Int? = null,
    @SerializedName("language")
    private val language: String,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("description")
    val description: String? = null,
) : Parcelable, Translatable {

    override fun getLanguage(): String = language

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiseaseTranslation> {
            override fun createFromParcel(parcel: Parcel): DiseaseTranslation {
                // A 0 flag means the writer had a null id and wrote no value after it; any other
                // flag means the next int is the id, e.g. id 7 travels as 1 then 7.
                val id = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val diseaseId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                // writeToParcel always stores a non-null language at this position, which the !!
                // depends on; a parcel holding a null string here would throw.
                val language = parcel.readString()!!
                val title = parcel.readString()
                val shortDescription = parcel.readString()
                val description = parcel.readString()
                return DiseaseTranslation(
                    id,
                    diseaseId,
                    language,
                    title,
                    shortDescription,
                    description,
                )
            }

            override fun newArray(size: Int): Array<DiseaseTranslation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            if (diseaseId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(diseaseId)
            }
            writeString(language)
            writeString(title)
            writeString(shortDescription)
            writeString(description)
        }
    }
}
