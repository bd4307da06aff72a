/*
 * Holds the title and description of one clinical-case article in one language, filled by Gson and
 * carried as a Parcelable inside ClinicalCaseArticle's translations. Its two Ints are written
 * without presence flags, and the Strings rely on Parcel's own null handling.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class ClinicalCaseArticleTranslation(
    @SerializedName("id")  val id: Int,
    @SerializedName("news_article_id") val newsArticleId: Int,
    @SerializedName("language") private val language: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
) : Translatable, Parcelable{

    override fun getLanguage(): String = language

    /**
     * Reads in writeToParcel's order; a null language in the parcel makes the !! throw, while a
     * null title or description passes through.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(newsArticleId)
        parcel.writeString(language)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClinicalCaseArticleTranslation> {
        override fun createFromParcel(parcel: Parcel): ClinicalCaseArticleTranslation {
            return ClinicalCaseArticleTranslation(parcel)
        }

        override fun newArray(size: Int): Array<ClinicalCaseArticleTranslation?> {
            return arrayOfNulls(size)
        }
    }
}
