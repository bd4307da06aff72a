/*
 * Holds a warehouse record mapped from JSON keys by Gson and passed between Android components as
 * a Parcelable. Its parcel layout matches NpCity's: id, three optional strings, a translation
 * count, then each NpWarehouseTranslation inline. Reading must follow the write order.
 */
package mobi.renvelin.android.model.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class NpWarehouse(
    @SerializedName("id")
        val id: String,

    @SerializedName("np_city_id")
        val npCityId: String? = null,

    @SerializedName("np_site_key")
        val npSiteKey: String? = null,

    @SerializedName("np_number")
        val npNumber: String? = null,

    @SerializedName("translations")
        override val translations: List<NpWarehouseTranslation> = emptyList()
) : Parcelable, TranslatableEntity<NpWarehouseTranslation> {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<NpWarehouse> {
            override fun createFromParcel(parcel: Parcel) = NpWarehouse(parcel)
            override fun newArray(size: Int): Array<NpWarehouse?> = arrayOfNulls(size)
        }
    }

    /**
     * The !! on the first read makes a null id throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<NpWarehouseTranslation>().apply {
            val size = parcel.readInt()
            // Reads exactly size entries, and each entry consumes its four fields from the current
            // parcel position.
            repeat(size) { this.add(NpWarehouseTranslation.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(npCityId)
        dest.writeString(npSiteKey)
        dest.writeString(npNumber)
        dest.writeInt(translations.size)
        translations.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0
}
