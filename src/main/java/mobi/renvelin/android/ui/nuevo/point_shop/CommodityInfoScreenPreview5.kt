/*
 * Parameterless function object; invoking it does nothing and returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

private object CommodityInfoScreenPreview5: () -> Unit {
    override fun invoke() {}
}
