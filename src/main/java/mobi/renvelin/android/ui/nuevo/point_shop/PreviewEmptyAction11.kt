/*
 * Stateless object implementing () -> Unit; calling it has no effect.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

object PreviewEmptyAction11 : () -> Unit {
    override fun invoke() {}
}
