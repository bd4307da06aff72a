/*
 * Wraps one nullable trade point and has no other fields.
 */
package mobi.renvelin.android.model.response

data class VIPStatistic (
    val tradePoint: VIPTradePoint?
)
