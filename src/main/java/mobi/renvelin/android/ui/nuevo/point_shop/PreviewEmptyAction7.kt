/*
 * A do-nothing () -> Unit singleton; invoking it changes no state.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

object PreviewEmptyAction7: () -> Unit {
    override fun invoke() {

    }
}
