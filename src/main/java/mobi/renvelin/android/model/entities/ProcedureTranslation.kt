/*
 * Holds one language's title and descriptions for a procedure, with Gson field names, and writes
 * itself to a parcel that CREATOR rebuilds field by field. A nullable int is written as 1 followed
 * by the value, or as a single 0 when missing. Strings are written directly, and reads must follow
 * the write order exactly.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.base.Translatable

data class ProcedureTranslation(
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
        val description: String? = null
) : Parcelable, Translatable {
    companion object CREATOR : Parcelable.Creator<ProcedureTranslation> {
        override fun createFromParcel(parcel: Parcel): ProcedureTranslation {
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val diseaseId = if (parcel.readInt() == 0) null else parcel.readInt()
            // The !! makes a null string at this position throw NullPointerException;
            // writeToParcel writes the non-null language property here.
            val language = parcel.readString()!!
            val title = parcel.readString()
            val shortDescription = parcel.readString()
            val description = parcel.readString()
            return ProcedureTranslation(id, diseaseId, language, title, shortDescription, description)
        }

        override fun newArray(size: Int): Array<ProcedureTranslation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Exposes the private language property for the Translatable interface.
     */
    override fun getLanguage(): String = language

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block returns Unit, which is not null, so the elvis branch runs only for a null
        // id: id 3 writes 1 then 3, and null writes just 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        diseaseId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Strings go in the same order createFromParcel reads them: language, title,
        // shortDescription, description.
        parcel.writeString(language)
        parcel.writeString(title)
        parcel.writeString(shortDescription)
        parcel.writeString(description)
    }
}
