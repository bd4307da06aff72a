/*
 * Gson request body for placing a checkout order, combining buyer contact fields, notes, optional
 * delivery identifiers, the ordered items and optional pre-order items.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel
import com.google.gson.annotations.SerializedName

/**
 * Items and pre-order use the same CommodityCheckoutProduct shape, but only preOrder may be left
 * out, defaulting to null, while the two delivery ids are nullable without defaults.
 */
data class CommodityCheckoutRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("np_city_id")
    val npCityId: String?,
    @SerializedName("np_warehouse_id")
    val npWarehouseId: String?,
    @SerializedName("items")
    val items: List<CommodityCheckoutProduct>,
    @SerializedName("pre_order")
    val preOrder: List<CommodityCheckoutProduct>? = null
) : BaseRequestModel()
