/*
 * Gson request body that carries only the pre-order product list, sent under "pre_order" and
 * defaulting to null.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class CommodityCheckoutPreOrderUpdateRequest(
    @SerializedName("pre_order")
    val preOrder: List<CommodityCheckoutProduct>? = null
) : BaseRequestModel()
