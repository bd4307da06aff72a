/*
 * Commodity entry of a trade point control plan, mapped by Gson from snake_case JSON keys.
 */
package mobi.renvelin.android.model.response

import com.google.gson.annotations.SerializedName

data class TradePointControlCommodity(val id: Int,
									  @SerializedName("commodity_id") val commodityId: Int,
									  val commodity: TradePointCommodity,
									  @SerializedName("commodity_status_required") val statusRequired: Int,
									  @SerializedName("commodity_price_required") val priceRequired: Int,
									  val qty: Int,
									  val displayName: String?,
									  @SerializedName("trade_point_control_plan_id") val planId: Int?) {
	
	val name: String?
		get() {
			// Uses the first translation's name only when displayName is null, so an empty
			// displayName is returned as is, and a null or empty list gives null.
			return displayName ?: commodity.translations?.firstOrNull()?.name
		}
	
}
