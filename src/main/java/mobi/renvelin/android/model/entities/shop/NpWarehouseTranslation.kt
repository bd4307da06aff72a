/*
 * Holds one language's title for a warehouse, mapped from JSON by Gson and parcelled as id,
 * npWarehouseId, language, title. Unlike in NpCityTranslation, the parent id comes before language
 * here.
 */
package mobi.renvelin.android.model.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.base.Translatable

data class NpWarehouseTranslation(
    @SerializedName("id")
        val id: Int,

    @SerializedName("np_warehouse_id")
        val npWarehouseId: String,

    @SerializedName("language")
        private val language: String,

    @SerializedName("title")
        val title: String? = null
) : Parcelable, Translatable {

    override fun getLanguage(): String = language

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<NpWarehouseTranslation> {
            override fun createFromParcel(parcel: Parcel) = NpWarehouseTranslation(parcel)
            override fun newArray(size: Int): Array<NpWarehouseTranslation?> = arrayOfNulls(size)
        }
    }

    /**
     * The second and third reads map to npWarehouseId and language in that order; a null in either
     * throws through !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(npWarehouseId)
        dest.writeString(language)
        dest.writeString(title)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

}
