/*
 * One commodity's result in a trade point control, with its images.
 */
package mobi.renvelin.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only price and status can change after construction.
 */
data class TradePointControlResultCommodity(
    val id: Int?,
    var price: String?,
    @SerializedName("trade_point_control_commodity_status_id") var status: Int?,
    val commodity: TradePointCommodity?,
    val tradePointControlResultCommodityImages: ArrayList<TradePointControlResultCommodityImage>?
)
