/*
 * Identifies a news article type by numeric id and an optional alias. Gson fills it from JSON, and
 * it is parceled as an int followed by a nullable string.
 */
package mobi.renvelin.android.model.entities.news

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewsArticleType(
        @SerializedName("id")
        val id: Int,
        @SerializedName("alias")
        val alias: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(alias)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsArticleType> {
        override fun createFromParcel(parcel: Parcel): NewsArticleType {
            // Reads id and then alias, matching the write order; alias may come back null, as its
            // type allows.
            return NewsArticleType(
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<NewsArticleType?> {
            return arrayOfNulls(size)
        }
    }
}
