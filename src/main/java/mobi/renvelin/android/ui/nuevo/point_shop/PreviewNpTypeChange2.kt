/*
 * No-op callback that accepts a ShopChooseWarehouseFragment.NpType and ignores it, shared as a
 * singleton.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import mobi.renvelin.android.ui.screens.shop.ShopChooseWarehouseFragment

object PreviewNpTypeChange2 : (ShopChooseWarehouseFragment.NpType) -> Unit {
    override fun invoke(it: ShopChooseWarehouseFragment.NpType) {}
}
