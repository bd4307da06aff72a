/*
 * Function object over one integer whose invoke body is empty, so calls have no effect.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

private object CommodityInfoScreenPreview4: (Int) -> Unit {
    override fun invoke(invoke: Int) {}
}
