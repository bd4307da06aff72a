/*
 * A user's plan for one trade point between two times, with its control results and commodities.
 */
package mobi.renvelin.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that timeFrom precedes timeTo.
 */
data class TradePointPlan(
    val id: Long,
    @SerializedName("user_id") val userId: Long,
    @SerializedName("trade_point_id") val tradePointId: Long,
    @SerializedName("time_from") val timeFrom: Long,
    @SerializedName("time_to") val timeTo: Long,
    val tradePoint: TradePoint,
    val tradePointControlResults: ArrayList<TradePointControlResult>,
    val tradePointControlCommodities: ArrayList<TradePointControlCommodity>
)
