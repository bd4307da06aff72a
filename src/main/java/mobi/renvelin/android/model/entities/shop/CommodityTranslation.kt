/*
 * CommodityTranslation holds one language's name, description and logo for a commodity, and it is
 * parcelled as five fields in a fixed order.
 */
package mobi.renvelin.android.model.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.base.Translatable

data class CommodityTranslation (

    @SerializedName("id")
    val id: Int,

    @SerializedName("language")
    private val language: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("logo")
    val logo: String?

): Parcelable, Translatable {

    /**
     * Exposes the private language property through the Translatable getter.
     */
    override fun getLanguage(): String = language

    /**
     * Writes id, language, name, description and logo, and createFromParcel reads them back in the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(language)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(logo)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CommodityTranslation> = Creator()
    }

    class Creator : Parcelable.Creator<CommodityTranslation> {

        override fun createFromParcel(parcel: Parcel): CommodityTranslation {
            // Because language is non-null, the reader asserts it with !!, so a null string in the
            // parcel throws NullPointerException; the other three strings may be null.
            return CommodityTranslation(
                id = parcel.readInt(),
                language = parcel.readString()!!,
                name = parcel.readString(),
                description = parcel.readString(),
                logo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommodityTranslation?> = arrayOfNulls(size)
    }
}
