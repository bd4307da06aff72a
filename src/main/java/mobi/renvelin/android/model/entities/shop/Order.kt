/*
 * Holds a shop order that Gson fills from the JSON keys in the annotations and that is passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. Each nullable number or nested object is preceded by an int
 * flag: 0 for null, 1 for a value that follows. Strings are written directly. Order items, the
 * status, the city and the warehouse are written inline by their own writeToParcel, so reading
 * them needs the matching CREATOR to be called in the same position.
 */
package mobi.renvelin.android.model.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Order (
    @SerializedName("id")
    val id: Int,

    @SerializedName("user_id")
    val userId: Int? = null,

    @SerializedName("order_status_id")
    val orderStatusId: Int? = null,

    @SerializedName("notes")
    val notes: String? = null,

    @SerializedName("np_city_id")
    val npCityId: String? = null,

    @SerializedName("np_warehouse_id")
    val npWarehouseId: String? = null,

    @SerializedName("orderItems")
    val orderItems: List<OrderItem> = listOf(),

    @SerializedName("orderStatus")
    val orderStatus: OrderStatus? = null,

    @SerializedName("created_at")
    val createdAt: Long? = null,

    @SerializedName("updated_at")
    val updatedAt: Long? = null,

    @SerializedName("npCity")
    val city: NpCity? = null,

    @SerializedName("npWarehouse")
    val warehouse: NpWarehouse? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("crm_id")
    val crmId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            override fun createFromParcel(source: Parcel): Order {
                // Reads must mirror writeToParcel step by step, because a Parcel has no field
                // names, only a position that moves forward.
                val id = source.readInt()
                // A flag of 0 means null and no value follows. Any other flag means an int
                // follows, so 1, 42 gives userId 42.
                val userId = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                }
                val orderStatusId = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                }
                val notes = source.readString()
                val npCityId = source.readString()
                val npWarehouseId = source.readString()
                // The list is stored as its length followed by that many item blocks. For example,
                // 2 is followed by two OrderItem layouts read back to back.
                val orderItemsSize = source.readInt()
                val orderItems = ArrayList<OrderItem>(orderItemsSize)
                repeat (orderItemsSize) {
                    orderItems.add(OrderItem.CREATOR.createFromParcel(source))
                }
                // Nested objects have no class header, so the concrete creator is called directly
                // after a non-zero flag.
                val orderStatus = when (source.readInt()) {
                    0 -> null
                    else -> OrderStatus.CREATOR.createFromParcel(source)
                }
                // The timestamps use the same flag scheme but read a long instead of an int.
                val createdAt = when (source.readInt()) {
                    0 -> null
                    else -> source.readLong()
                }
                val updatedAt = when (source.readInt()) {
                    0 -> null
                    else -> source.readLong()
                }
                val city = when (source.readInt()) {
                    0 -> null
                    else -> NpCity.CREATOR.createFromParcel(source)
                }
                val warehouse = when (source.readInt()) {
                    0 -> null
                    else -> NpWarehouse.CREATOR.createFromParcel(source)
                }
                val name = source.readString()
                val phone = source.readString()
                val crmId = source.readString()
                return Order(
                    id,
                    userId,
                    orderStatusId,
                    notes,
                    npCityId,
                    npWarehouseId,
                    orderItems,
                    orderStatus,
                    createdAt,
                    updatedAt,
                    city,
                    warehouse,
                    name,
                    phone,
                    crmId)
            }

            // Used when arrays of Orders are unparcelled; every slot starts as null.
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A missing city or warehouse title becomes an empty string before the join. joinToString uses
     * ", " by default, so titles A and B give "A, B", and with both missing the result is ", ".
     */
    fun getAddress(): String {
        return listOf(
            city?.translation?.title ?: "",
            warehouse?.translation?.title ?: ""
        ).joinToString()
    }

    /**
     * Returns 0 because the order carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The with block returns its last expression, so writeToParcel returns that value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // A null userId is written as a single 0. Otherwise a 1 is written, then the value.
        when (userId) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(userId)
            }
        }
        when (orderStatusId) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(orderStatusId)
            }
        }
        // writeString accepts null itself, so strings need no flag and are read back with
        // readString.
        writeString(notes)
        writeString(npCityId)
        writeString(npWarehouseId)
        writeInt(orderItems.size)
        // The flags are passed on so each item writes itself under the same conditions.
        orderItems.forEach { it.writeToParcel(dest, flags) }
        when (orderStatus) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                orderStatus.writeToParcel(dest, flags)
            }
        }
        when (createdAt) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeLong(createdAt)
            }
        }
        when (updatedAt) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeLong(updatedAt)
            }
        }
        when (city) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                city.writeToParcel(dest, flags)
            }
        }
        when (warehouse) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                warehouse.writeToParcel(dest, flags)
            }
        }
        writeString(name)
        writeString(phone)
        writeString(crmId)
        // This makes the with block, and so writeToParcel, return Unit.
        Unit
    }
}
