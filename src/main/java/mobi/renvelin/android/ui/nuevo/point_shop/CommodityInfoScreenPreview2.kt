/*
 * Function object that takes a commodity and an amount; invoking it changes nothing.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import mobi.renvelin.android.model.entities.shop.Commodity

private object CommodityInfoScreenPreview2: (Commodity, Int) -> Unit {
    override fun invoke(commodity: Commodity, amount: Int) {
    }
}
