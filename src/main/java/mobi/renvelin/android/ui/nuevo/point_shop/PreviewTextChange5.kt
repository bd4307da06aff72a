/*
 * Shared no-op string callback; calls with any text do nothing.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

object PreviewTextChange5: (String) -> Unit {
    override fun invoke(it: String) {

    }
}
