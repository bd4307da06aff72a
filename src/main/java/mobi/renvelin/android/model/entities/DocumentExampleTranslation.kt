/*
 * Carries the logo, title and description of a document example in one language, read from JSON by
 * Gson and passed between Android components as a Parcelable. It has no parent id, so its parcel
 * holds one int followed by four strings, written and read in that same order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class DocumentExampleTranslation(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("language")
    private val language: String,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null
) : Parcelable, Translatable {

    override fun getLanguage(): String = language

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(language)
        parcel.writeString(logo)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentExampleTranslation> =
            object : Parcelable.Creator<DocumentExampleTranslation> {
                override fun createFromParcel(parcel: Parcel): DocumentExampleTranslation {
                    val id = parcel.readInt()
                    // The !! throws NullPointerException if the parcel holds null where the
                    // required language is expected.
                    val language = parcel.readString()!!
                    val logo = parcel.readString()
                    val title = parcel.readString()
                    val description = parcel.readString()

                    return DocumentExampleTranslation(id, language, logo, title, description)
                }

                override fun newArray(size: Int): Array<DocumentExampleTranslation?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
