/*
 * Holds one language's text for an event (title, logo, short and full description) as parsed by
 * Gson and parceled inside EventContent's translation list. getLanguage exposes the private
 * language field through Translatable. The parcel layout is a flagged nullable id followed by five
 * strings in constructor order.
 */
package mobi.renvelin.android.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class EventContentTranslation(
        @SerializedName("id") val id: Int?,
        @SerializedName("language") private val language: String,
        @SerializedName("title") val title: String?,
        @SerializedName("logo") val logo: String?,
        @SerializedName("short_description") val shortDescription: String?,
        @SerializedName("description") val description: String?): Parcelable, Translatable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EventContentTranslation> = object : Parcelable.Creator<EventContentTranslation> {
            override fun createFromParcel(source: Parcel): EventContentTranslation {
                // Reads mirror writeToParcel: the id flag comes first, then language, which is
                // asserted non-null because writeToParcel writes it from a non-null field, then
                // the four optional strings.
                return EventContentTranslation(
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<EventContentTranslation?> {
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
        out.writeString(language)
        out.writeString(title)
        out.writeString(logo)
        out.writeString(shortDescription)
        out.writeString(description)
    }
}
