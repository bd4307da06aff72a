/*
 * Callback that selects tab index 1 through onTabChange when invoked.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

private class CartScreenSelectSecondTab(
    private val onTabChange: (Int) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onTabChange(1)
    }
}
