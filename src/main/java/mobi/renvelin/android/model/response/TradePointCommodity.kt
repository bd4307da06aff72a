/*
 * Commodity referenced by TradePointControlCommodity, which reads its first translation's name.
 */
package mobi.renvelin.android.model.response

data class TradePointCommodity(val id: Int,
								val translations: List<TradePointCommodityTranslation>?)
