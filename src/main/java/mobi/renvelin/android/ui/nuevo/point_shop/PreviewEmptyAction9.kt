/*
 * An object-based no-op action: invoke takes no input and returns.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

object PreviewEmptyAction9 : () -> Unit {
    override fun invoke() {}
}
