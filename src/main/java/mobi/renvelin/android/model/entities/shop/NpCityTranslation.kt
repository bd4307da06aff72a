/*
 * Holds one language's title for a city, mapped from JSON by Gson. It is parcelled field by field
 * in the order id, language, npCityId, title, and the Parcel constructor reads in that same order.
 */
package mobi.renvelin.android.model.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.base.Translatable

data class NpCityTranslation(
    @SerializedName("id")
        val id: Int,

    @SerializedName("language")
        private val language: String,

    @SerializedName("np_city_id")
        val npCityId: String,

    @SerializedName("title")
        val title: String? = null
) : Parcelable, Translatable {

    /**
     * The language field stays private and is exposed only through this Translatable override.
     */
    override fun getLanguage(): String = language

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<NpCityTranslation> {
            override fun createFromParcel(parcel: Parcel) = NpCityTranslation(parcel)
            override fun newArray(size: Int): Array<NpCityTranslation?> = arrayOfNulls(size)
        }
    }

    /**
     * Language and npCityId must be non-null in the parcel, or the !! assertions throw; title may
     * be null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(language)
        dest.writeString(npCityId)
        dest.writeString(title)
    }

    override fun describeContents() = 0

}
