/*
 * Callback that selects tab index 0 through onTabChange when invoked.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

private class CartScreenSelectFirstTab(
    private val onTabChange: (Int) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onTabChange(0)
    }
}
