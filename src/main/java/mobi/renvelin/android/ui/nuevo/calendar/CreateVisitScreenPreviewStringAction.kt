/*
 * A singleton callback that accepts a String and does nothing.
 */
package mobi.renvelin.android.ui.nuevo.calendar

internal object CreateVisitScreenPreviewStringAction : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
