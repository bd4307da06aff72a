/*
 * Holds an order status with its id, alias and list of per-language translations, read from JSON
 * by Gson through the serialized names and passed between Android components as a Parcelable.
 * Writing and reading must follow the same order: id, alias, then a count followed by each
 * translation written inline by its own writeToParcel.
 */
package mobi.renvelin.android.model.entities.shop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

data class OrderStatus(
    @SerializedName("id")
    val id: Int,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("translations")
    override val translations: List<OrderStatusTranslation> = emptyList()
    ) : Parcelable, TranslatableEntity<OrderStatusTranslation> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(alias)
        // The count tells createFromParcel how many translations to read back; an empty list
        // writes only a zero.
        parcel.writeInt(translations.size)
        for (t in translations) {
            t.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(parcel: Parcel): OrderStatus = OrderStatus(
            parcel.readInt(),
            parcel.readString()!!,  // Считываем alias
            mutableListOf<OrderStatusTranslation>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(OrderStatusTranslation.CREATOR.createFromParcel(parcel))
                }
            }
        )
        override fun newArray(size: Int): Array<OrderStatus?> = arrayOfNulls(size)
    }
}
