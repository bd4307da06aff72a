/*
 * Commodity models a shop item that Gson parses from JSON and Android components pass between each
 * other as a Parcelable. Each nullable Int travels through the parcel as a flag, 0 for null, or 1
 * followed by the value. createFromParcel reads everything back in exactly the order writeToParcel
 * wrote it, so the two methods must change together. Translations go last, as a count followed by
 * each CommodityTranslation parcel.
 */
package mobi.renvelin.android.model.entities.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.ui.screens.mclinic.util.TranslatableEntity

/**
 * Properties without SerializedName are matched by Gson under their own Kotlin names, so the JSON
 * keys must read exactly afu_charity_available, afuCharityOutOfStock and so on; this same property
 * order also sets the parcel layout.
 */
data class Commodity(
    @SerializedName("id")
    val id: Int,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("priority")
    val priority: Int? = null,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("visible")
    val visible: Int? = null,

    @SerializedName("best_before")
    val bestBefore: String? = null,

    @SerializedName("max_quantity_per_order")
    val maxQuantityPerOrder: Int? = null,

    val afu_charity_available: Int?,

    val afu_charity_month_limit: Int?,

    val afu_charity_total_stock: Int?,

    val afuCharityOutOfStock: Int?,

    val afuCharityDonatedPersonal: Int?,

    val afuCharityDonatedTotal: Int?,

    val hide_for_provisor: Int?,

    val disable_buy_button: Int?,

    @SerializedName("translations")
    override val translations: List<CommodityTranslation> = emptyList()
): Parcelable, TranslatableEntity<CommodityTranslation> {

    /**
     * Because date is declared in the body, it is left out of the data class equals, hashCode and
     * copy, and writeToParcel does not write it, so an instance rebuilt from a parcel has date
     * null.
     */
    var date: String? = null

    /**
     * A missing maxQuantityPerOrder counts as 1, while an explicit 0 stays 0, which makes
     * canBePreOrdered false even when quantity is 0.
     */
    val maxQuantityPerOrderOrDefault: Int
        get() = maxQuantityPerOrder ?: 1

    // If quantity == 0, we offer to pre-order it
    fun canBePreOrdered() = quantity == 0 && maxQuantityPerOrderOrDefault > 0

    /**
     * The six charity values go to Afu by position, in declaration order; since all are Int?,
     * swapping two arguments would still compile and silently mix them up.
     */
    fun afuInfo() = Afu(
        afu_charity_available,
        afu_charity_month_limit,
        afu_charity_total_stock,
        afuCharityOutOfStock,
        afuCharityDonatedPersonal,
        afuCharityDonatedTotal
    )

    /**
     * The layout is id and price, then each Int? as a flag 0, or as 1 plus the value, with
     * quantity and bestBefore written unflagged in their places. For example, priority null and
     * visible 5 produce 0, quantity, 1, 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(price)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeInt(quantity)
        if (visible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visible)
        }
        parcel.writeString(bestBefore)
        if (maxQuantityPerOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxQuantityPerOrder)
        }
        if (afu_charity_available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afu_charity_available)
        }

        if (afu_charity_month_limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afu_charity_month_limit)
        }

        if (afu_charity_total_stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afu_charity_total_stock)
        }

        if (afuCharityOutOfStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afuCharityOutOfStock)
        }

        if (afuCharityDonatedPersonal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afuCharityDonatedPersonal)
        }

        if (afuCharityDonatedTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afuCharityDonatedTotal)
        }

        if (hide_for_provisor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hide_for_provisor!!)
        }

        if (disable_buy_button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(disable_buy_button!!)
        }

        // The count goes first so the reader knows how many translation parcels follow; an empty
        // list writes just 0.
        parcel.writeInt(translations.size)
        translations.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Commodity> = Creator()
    }

    class Creator : Parcelable.Creator<Commodity> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Commodity {
            // Each read must match writeToParcel one for one; reading a flag where a value was
            // written shifts every later field.
            val id = parcel.readInt()
            val price = parcel.readString()

            val priority = parcel.readInt()
            // A flag of 0 means null was written and nothing follows; any other flag means the
            // next int is the value.
            val nullablePriority = if (priority == 0) null else parcel.readInt()

            val quantity = parcel.readInt()

            val visible = parcel.readInt()
            val nullableVisible = if (visible == 0) null else parcel.readInt()

            val bestBefore = parcel.readString()

            val maxQuantityPerOrder = parcel.readInt()
            val nullableMaxQuantityPerOrder = if (maxQuantityPerOrder == 0) null else parcel.readInt()


            val afuAvailable = parcel.readInt()
            val nullableAthAvailable = if (afuAvailable == 0) null else parcel.readInt()

            val afuLimit = parcel.readInt()
            val nullableAthLimit = if (afuLimit == 0) null else parcel.readInt()

            val afuTotal = parcel.readInt()
            val nullableTotal = if (afuTotal == 0) null else parcel.readInt()

            val afuOutOfStock = parcel.readInt()
            val nullableOutOfStockLimit = if (afuOutOfStock == 0) null else parcel.readInt()

            val afuDonatedPersonal = parcel.readInt()
            val nullableDonatedPersonal = if (afuDonatedPersonal == 0) null else parcel.readInt()

            val afuDonatedTotal = parcel.readInt()
            val nullableDonatedTotal = if (afuDonatedTotal == 0) null else parcel.readInt()

            val hide_for_provisor = parcel.readInt()
            val nullableHideForProvisor = if (hide_for_provisor == 0) null else parcel.readInt()

            val disableBuyBtn = parcel.readInt()
            val nullableDisableByBtn = if (disableBuyBtn == 0) null else parcel.readInt()

            val translationCount = parcel.readInt()
            val translations = mutableListOf<CommodityTranslation?>()
            // Reads exactly translationCount entries, each resolved through CommodityTranslation's
            // CREATOR with Commodity's class loader.
            for (i in 0 until translationCount) {
                translations.add(parcel.readParcelable(Commodity::class.java.classLoader))
            }

            return Commodity(
                id = id,
                price = price,
                priority = nullablePriority,
                quantity = quantity,
                visible = nullableVisible,
                bestBefore = bestBefore,
                maxQuantityPerOrder = nullableMaxQuantityPerOrder,
                afu_charity_available = nullableAthAvailable,
                afu_charity_month_limit = nullableAthLimit,
                afu_charity_total_stock = nullableTotal,
                afuCharityOutOfStock = nullableOutOfStockLimit,
                afuCharityDonatedPersonal = nullableDonatedPersonal,
                afuCharityDonatedTotal = nullableDonatedTotal,
                hide_for_provisor = nullableHideForProvisor,
                disable_buy_button = nullableDisableByBtn,
                translations = translations as List<CommodityTranslation>
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires for
         * unparceling arrays.
         */
        override fun newArray(size: Int): Array<Commodity?> = arrayOfNulls(size)
    }
}
