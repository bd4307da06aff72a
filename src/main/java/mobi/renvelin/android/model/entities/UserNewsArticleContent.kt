/*
 * Parcelable pairing of an id with an optional nested article. The article is written by its own
 * writeToParcel and rebuilt by ClinicalCaseArticle's CREATOR, in the same position on both sides.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserNewsArticleContent(
    @SerializedName("id")
    val id: Int,
    @SerializedName("newsArticle")
    val newsArticle: ClinicalCaseArticle? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // With this flag the reader skips the article creator entirely when 0 was written; without
        // it, the reader would try to parse a missing article from whatever bytes follow.
        parcel.writeInt(if (newsArticle == null) 0 else 1)
        newsArticle?.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<UserNewsArticleContent> {
        override fun createFromParcel(parcel: Parcel): UserNewsArticleContent = UserNewsArticleContent(
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.let { ClinicalCaseArticle.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<UserNewsArticleContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserNewsArticleContent> = Creator()
    }
}
