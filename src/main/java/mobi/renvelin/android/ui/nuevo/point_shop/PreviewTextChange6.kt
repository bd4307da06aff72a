/*
 * Object implementing (String) -> Unit with an empty body, ignoring input.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

object PreviewTextChange6: (String) -> Unit {
    override fun invoke(it: String) {

    }
}
