/*
 * Result of one trade point control, with photoUrl read from the trade_point_photo_url key.
 */
package mobi.renvelin.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * The commodities list has no SerializedName, so under Gson's default naming its JSON key matches
 * the property name.
 */
data class TradePointControlResult(val id: Int?,
                                   @SerializedName("trade_point_photo_url") val photoUrl: String?,
                                   val accepted: Int?,
                                   val tradePointControlResultCommodities: ArrayList<TradePointControlResultCommodity>?)
