/*
 * Returns the fixed string "jars_block" each time it is invoked.
 */
package mobi.renvelin.android.ui.nuevo.home

internal object JarsBlockKey : () -> String {
    override fun invoke() = "jars_block"
}
