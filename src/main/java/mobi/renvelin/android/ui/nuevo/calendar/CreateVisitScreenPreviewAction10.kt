/*
 * A singleton no-argument callback; calling it has no effect whatsoever.
 */
package mobi.renvelin.android.ui.nuevo.calendar

internal object CreateVisitScreenPreviewAction10 : () -> Unit {
    override fun invoke() {

    }
}
