/*
 * One language's version of a useful link: its title, description, logo and url, plus a language
 * code that satisfies the Translatable contract. Parcel fields are written and read in one fixed
 * order: id, title, description, language, logo, url.
 */
package mobi.renvelin.android.model.entities.useful_links

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class UsefulLinkTranslation (
    @SerializedName("id")          val id: Int,
    @SerializedName("title")       val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("language")    private val language: String,
    @SerializedName("logo")        val logo: String?,
    @SerializedName("url")         val url: String?
) : Parcelable, Translatable {

    /**
     * language is a private field, so other code reaches it only through this override.
     */
    override fun getLanguage(): String = language

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeInt(id)
            writeString(title)
            writeString(description)
            // language is non-null in Kotlin, which is what lets the reader assert it back with
            // !!.
            writeString(language)
            writeString(logo)
            writeString(url)
        }
    }


    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<UsefulLinkTranslation> {
        /**
         * Reads fields in writeToParcel's order; the !! throws NullPointerException if the
         * language string comes back null, while title, description, logo and url may be null.
         */
        override fun createFromParcel(p: Parcel): UsefulLinkTranslation =
            UsefulLinkTranslation(p.readInt(), p.readString(), p.readString(), p.readString()!!,
                p.readString(), p.readString())

        override fun newArray(size: Int): Array<UsefulLinkTranslation?> = arrayOfNulls(size)

    }

}
