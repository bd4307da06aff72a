/*
 * A singleton no-argument callback that does nothing when invoked.
 */
package mobi.renvelin.android.ui.nuevo.visit

internal object VisitViewPreviewAction5 : () -> Unit {
    override fun invoke() = Unit
}
