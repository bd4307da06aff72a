/*
 * No-op String callback for a value-change handler that ignores input.
 */
package mobi.renvelin.android.ui.nuevo.auth

internal object AuthFieldPreviewOnValueChange1 : (String) -> Unit {
    override fun invoke(it: String) {}
}
