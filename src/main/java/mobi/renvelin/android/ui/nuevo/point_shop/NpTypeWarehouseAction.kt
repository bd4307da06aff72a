/*
 * A zero-argument function object that, when invoked, reports the warehouse type through the
 * supplied callback.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import mobi.renvelin.android.ui.screens.shop.ShopChooseWarehouseFragment

private class NpTypeWarehouseAction(
    private val onTypeChanged: (ShopChooseWarehouseFragment.NpType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onTypeChanged(ShopChooseWarehouseFragment.NpType.WAREHOUSE)
    }
}
