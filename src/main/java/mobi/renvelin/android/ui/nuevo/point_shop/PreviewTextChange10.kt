/*
 * Singleton (String) -> Unit callback that discards every string passed in.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

object PreviewTextChange10 : (String) -> Unit {
    override fun invoke(it: String) {}
}
