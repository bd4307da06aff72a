/*
 * Outer wrapper; the institution list sits at items.items, two levels deep.
 */
package mobi.renvelin.android.model.response

data class VIPTradePointsResponseV2(
        val items : VIPTradePointsResponseItemsV2
)
