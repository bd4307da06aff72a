/*
 * A singleton no-argument callback whose invoke simply returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.visit

internal object VisitViewPreviewProgressAction1 : () -> Unit {
    override fun invoke() = Unit
}
