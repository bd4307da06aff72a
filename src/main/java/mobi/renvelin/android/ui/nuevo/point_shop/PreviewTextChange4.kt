/*
 * A (String) -> Unit singleton that drops its argument and returns.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

object PreviewTextChange4: (String) -> Unit {
    override fun invoke(it: String) {

    }
}
