/*
 * Describes a pre-order of a commodity, with a quantity, a date kept as a string and a readyToBuy
 * integer that defaults to 0 in the constructor. It is parcelled field by field with the commodity
 * nested as its own Parcelable.
 */
package mobi.renvelin.android.model.entities.shop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PreOrder(
    @SerializedName("id")
    val id: Int,
    @SerializedName("commodity")
    val commodity: Commodity,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("ready_to_buy")
    val readyToBuy: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // writeParcelable stores the commodity's class name before its data, and readParcelable
        // uses that name to find the matching CREATOR.
        dest.writeParcelable(commodity, flags)
        dest.writeInt(quantity)
        dest.writeString(date)
        dest.writeInt(readyToBuy)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreOrder> {
        /**
         * Passing PreOrder's class loader lets the app's Commodity class be resolved when it is
         * read.
         */
        override fun createFromParcel(parcel: Parcel): PreOrder {
            return PreOrder(
                parcel.readInt(),
                parcel.readParcelable(PreOrder::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PreOrder?> {
            return arrayOfNulls(size)
        }
    }
}
