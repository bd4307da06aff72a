/*
 * Holds one language's name for an order status. The private language property is exposed only
 * through the Translatable getter. The parcel holds id, name and language in that order, and
 * createFromParcel reads them back in the same order.
 */
package mobi.renvelin.android.model.entities.shop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.model.base.Translatable

data class OrderStatusTranslation(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("language")
    private val language: String
) : Parcelable, Translatable {

    override fun getLanguage(): String = language

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(language)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderStatusTranslation> {
        /**
         * The name is read as nullable, while the language is asserted non-null, so a null
         * language string in the parcel throws when read.
         */
        override fun createFromParcel(parcel: Parcel): OrderStatusTranslation = OrderStatusTranslation(
            parcel.readInt(),
            parcel.readString(), // name может быть null
            parcel.readString()!!  // language
        )
        override fun newArray(size: Int): Array<OrderStatusTranslation?> = arrayOfNulls(size)
    }
}
