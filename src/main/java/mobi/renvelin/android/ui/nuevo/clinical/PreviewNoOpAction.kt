/*
 * A no-argument callback with an empty body, held as a single object.
 */
package mobi.renvelin.android.ui.nuevo.clinical

private object PreviewNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
