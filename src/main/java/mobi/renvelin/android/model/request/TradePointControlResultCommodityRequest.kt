/*
 * Describes one commodity's control result: status, commodity ID, price and images are serialized
 * under snake_case names, while @Transient fields keep local-only data such as the commodity,
 * quantity, name and required-input flags.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName
import mobi.renvelin.android.model.response.TradePointCommodity

/**
 * mainID and name have no defaults, so every constructor call must pass them; all serialized
 * fields are nullable and start as null.
 */
data class TradePointControlResultCommodityRequest(@SerializedName("trade_point_control_commodity_status_id")
                                                   var status : Long? = null,
                                                   @SerializedName("commodity_id")
                                                   var commodityID : Long? = null,
                                                   var price : Double? = null,
                                                   @SerializedName("trade_point_control_result_commodity_images")
                                                   var tradePointControlResultCommodityImages : ArrayList<TradePointControlResultCommodityImageRequest>? = null,
                                                   @Transient var commodity : TradePointCommodity? = null,
                                                   @Transient var priceRequired : Boolean = true,
                                                   @Transient var statusRequired : Boolean = true,
                                                   @Transient var qty : Int = 1,
                                                   @Transient var mainID : Int,
                                                   @Transient var name : String?) {


        /**
         * Ranks 2 when price and status are both required, 1 when only status is, else 0;
         * priceRequired alone gives 0.
         */
        fun sortIndex(): Int = when {
                priceRequired && statusRequired -> 2
                statusRequired -> 1
                else -> 0
        }
}
