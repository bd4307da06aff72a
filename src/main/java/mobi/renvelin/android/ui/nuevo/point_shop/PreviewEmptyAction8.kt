/*
 * Shared instance of an empty () -> Unit action that ignores calls.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

object PreviewEmptyAction8: () -> Unit {
    override fun invoke() {

    }
}
