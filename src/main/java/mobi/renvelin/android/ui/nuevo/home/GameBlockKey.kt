/*
 * Returns the fixed string "game_block" each time it is invoked.
 */
package mobi.renvelin.android.ui.nuevo.home

internal object GameBlockKey : () -> String {
    override fun invoke() = "game_block"
}
