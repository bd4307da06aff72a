/*
 * Gson request model for one checkout product line: product id, quantity and a date string, sent
 * as id, qty and date.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class CommodityCheckoutProduct(
    @SerializedName("id")
    val id: Int,
    @SerializedName("qty")
    val qty: Int,
    @SerializedName("date")
    val date: String
) : BaseRequestModel()
