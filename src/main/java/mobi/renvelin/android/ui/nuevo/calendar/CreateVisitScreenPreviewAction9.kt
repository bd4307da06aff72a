/*
 * A singleton no-argument callback that returns immediately, changing no state.
 */
package mobi.renvelin.android.ui.nuevo.calendar

internal object CreateVisitScreenPreviewAction9 : () -> Unit {
    override fun invoke() {

    }
}
