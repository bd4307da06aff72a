/*
 * Singleton function object that accepts two integers, point and level, and ignores both.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

private object CommodityInfoScreenPreview3: (Int, Int) -> Unit {
    override fun invoke(point: Int, level: Int) {
    }
}
