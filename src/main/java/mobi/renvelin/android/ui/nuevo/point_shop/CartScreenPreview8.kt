/*
 * Singleton function object that receives an integer total and ignores it.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

private object CartScreenPreview8: (Int) -> Unit {
    override fun invoke(total: Int) {
    }
}
