/*
 * Private function object that accepts one integer and ignores it on every call.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

private object CommodityInfoScreenPreview6: (Int) -> Unit {
    override fun invoke(invoke: Int) {}
}
