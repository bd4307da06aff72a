/*
 * Holds one language's logo, title and description for a document set, filled from JSON and moved
 * between components as a Parcelable. The Translatable interface reads the language through
 * getLanguage, and the parcel holds five values written and read in one fixed order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.base.Translatable

data class DocumentSetTranslation(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("language") private var language: String,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null
) : Parcelable, Translatable {

    override fun getLanguage(): String {
        return language
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(language)
        parcel.writeString(logo)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    class Creator : Parcelable.Creator<DocumentSetTranslation> {
        override fun createFromParcel(parcel: Parcel): DocumentSetTranslation {
            return DocumentSetTranslation(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DocumentSetTranslation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentSetTranslation> = Creator()
    }
}
