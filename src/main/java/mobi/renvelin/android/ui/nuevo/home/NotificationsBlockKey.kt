/*
 * Returns the fixed string "notifications_block" each time it is invoked.
 */
package mobi.renvelin.android.ui.nuevo.home

internal object NotificationsBlockKey : () -> String {
    override fun invoke() = "notifications_block"
}
