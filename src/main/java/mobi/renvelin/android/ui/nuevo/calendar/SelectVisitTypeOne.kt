/*
 * Click action that reports visit type 1 to onVisitTypeChanged.
 */
package mobi.renvelin.android.ui.nuevo.calendar

class SelectVisitTypeOne(private val onVisitTypeChanged: (Int) -> Unit) : (() -> Unit) {
    override fun invoke() {
        onVisitTypeChanged(1)
    }

}
