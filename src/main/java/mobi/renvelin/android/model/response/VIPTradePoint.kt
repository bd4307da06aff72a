/*
 * Trade point address, name and reports; point defaults to null.
 */
package mobi.renvelin.android.model.response

data class VIPTradePoint (
    val address: String?,
    val name : String?,
    val vipReports: List<VIPReport>?,
    val point : Double? = null
)
