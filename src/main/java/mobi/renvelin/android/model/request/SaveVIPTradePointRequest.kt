/*
 * Links a user ID to a trade point ID, with no defaults.
 */
package mobi.renvelin.android.model.request

data class SaveVIPTradePointRequest(val user_id: Int, val trade_point_id : Int)
