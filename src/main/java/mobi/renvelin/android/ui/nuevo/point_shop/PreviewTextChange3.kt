/*
 * Text-change callback object whose invoke ignores the given string entirely.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

object PreviewTextChange3 : (String) -> Unit {
    override fun invoke(it: String) {}
}
