/*
 * Holds quantity and goal as nullable strings, plus competitor brand info.
 */
package mobi.renvelin.android.model.response

data class VIPReport (

    val qty : String?,
    val qty_goal : String?,
    val competitorBrand: VIPProductInfo?

)
