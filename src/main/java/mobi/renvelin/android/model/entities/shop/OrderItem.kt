/*
 * Holds one line of an order: its id, title, commodity id, quantity and an optional commodity.
 * Gson maps these from JSON, and the line can be written to a Parcel. The Parcel layout is id,
 * title, commodity id, then quantity behind a 0/1 flag, then the commodity through
 * writeParcelable. writeParcelable records the class, so readParcelable can find the creator and
 * return null when nothing was stored.
 */
package mobi.renvelin.android.model.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderItem (
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("commodity_id")
    val commodity_id: Int,

    @SerializedName("quantity")
    val quantity: Int? = null,

    @SerializedName("commodity")
    val commodity: Commodity? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(source: Parcel): OrderItem {
                val id = source.readInt()
                val title = source.readString()
                // commodity_id is non-null, so it is read without a flag, unlike quantity.
                val commodityId = source.readInt()
                val quantity = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                }
                // OrderItem's class loader is used to resolve the Commodity class named in the
                // Parcel.
                val commodity: Commodity? =
                    source.readParcelable(OrderItem::class.java.classLoader)
                return OrderItem(
                    id,
                    title,
                    commodityId,
                    quantity,
                    commodity,
                )
            }

            override fun newArray(size: Int): Array<OrderItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Here the last expression, writeParcelable, already returns Unit, so no explicit Unit is
     * needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeInt(commodity_id)
        // The quantity flag must match the read in createFromParcel: 0 alone, or 1 followed by the
        // value.
        when (quantity) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(quantity)
            }
        }
        writeParcelable(commodity, flags)
    }
}
