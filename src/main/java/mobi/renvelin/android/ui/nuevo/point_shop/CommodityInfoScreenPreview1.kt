/*
 * Private function object that takes a commodity and an amount and returns true whatever values
 * are passed.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import mobi.renvelin.android.model.entities.shop.Commodity

private object CommodityInfoScreenPreview1: (Commodity, Int) -> Boolean {
    override fun invoke(commodity: Commodity, amount: Int): Boolean {
        return true
    }
}
