/*
 * A singleton callback that accepts a Long and discards it.
 */
package mobi.renvelin.android.ui.nuevo.calendar

internal object CreateVisitScreenPreviewLongAction : (Long) -> Unit {
    override fun invoke(p1: Long) {

    }
}
