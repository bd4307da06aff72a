/*
 * Another no-op callback; invoking it only returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

private object CartScreenPreviewAction2 : () -> Unit {
    override fun invoke() = Unit
}
