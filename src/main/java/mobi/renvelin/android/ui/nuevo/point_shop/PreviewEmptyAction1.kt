/*
 * Singleton no-argument callback whose invoke does nothing, usable wherever () -> Unit fits.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

object PreviewEmptyAction1 : () -> Unit {
    override fun invoke() {}
}
