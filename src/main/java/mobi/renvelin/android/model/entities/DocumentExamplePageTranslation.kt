/*
 * Holds one language's logo, title and description for a document example page, filled by Gson
 * through the SerializedName keys and passed between Android components as a Parcelable. A Parcel
 * carries no field names, so writeToParcel and the CREATOR's createFromParcel must keep the same
 * field order. The language value stays private and is reached only through the Translatable
 * getLanguage override.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class DocumentExamplePageTranslation(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("document_example_id")
    val documentExamplePageId: Int = 0,
    @SerializedName("language")
    private val language: String,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null
) : Parcelable, Translatable {

    override fun getLanguage(): String = language

    override fun describeContents(): Int = 0

    /**
     * Writes two ints and then four strings, in the order createFromParcel reads them back;
     * writeString also carries null, so the optional strings survive as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(documentExamplePageId)
        parcel.writeString(language)
        parcel.writeString(logo)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentExamplePageTranslation> =
            object : Parcelable.Creator<DocumentExamplePageTranslation> {
                override fun createFromParcel(parcel: Parcel): DocumentExamplePageTranslation {
                    val id = parcel.readInt()
                    val documentExamplePageId = parcel.readInt()
                    // language is non-nullable, so a parcel that holds null at this position makes
                    // the !! throw NullPointerException instead of building an entry with no
                    // language.
                    val language = parcel.readString()!!
                    val logo = parcel.readString()
                    val title = parcel.readString()
                    val description = parcel.readString()

                    return DocumentExamplePageTranslation(id, documentExamplePageId, language, logo, title, description)
                }

                override fun newArray(size: Int): Array<DocumentExamplePageTranslation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
