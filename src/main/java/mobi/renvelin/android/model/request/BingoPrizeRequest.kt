/*
 * Holds one claim_prize integer that defaults to 1 when omitted.
 */
package mobi.renvelin.android.model.request

data class BingoPrizeRequest(val claim_prize:Int = 1)
