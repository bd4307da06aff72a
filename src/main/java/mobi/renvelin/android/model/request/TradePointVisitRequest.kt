/*
 * Gson-serialized body for a trade point visit, carrying the control plan id, photo URL,
 * coordinates and per-commodity results; the local image path is transient, so Gson leaves it out
 * of the JSON.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

data class TradePointVisitRequest (
    @SerializedName("trade_point_control_plan_id")
    var tradePointControlPlanID: Long? = null,

    @SerializedName("trade_point_photo_url")
    var tradePointPhotoURL: String? = null,

    @SerializedName("geo_lon")
    var geoLon: Double? = null,

    @SerializedName("geo_lat")
    var geoLat: Double? = null,

    @SerializedName("trade_point_control_result_commodity")
    var tradePointControlResultCommodity: ArrayList<TradePointControlResultCommodityRequest>? = null,

    @Transient
    var tradePointPhotoImagePath: String? = null
) {
    /**
     * Reorders commodity results in place by descending sortIndex, keeping ties in their order; a
     * null list stays untouched.
     */
    fun sort() {
        this.tradePointControlResultCommodity?.sortByDescending { x -> x.sortIndex() };
    }
}
