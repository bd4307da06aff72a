/*
 * A singleton callback that takes an Int and ignores it.
 */
package mobi.renvelin.android.ui.nuevo.calendar

internal object CreateVisitScreenPreviewIntAction : (Int) -> Unit {
    override fun invoke(p1: Int) {

    }
}
