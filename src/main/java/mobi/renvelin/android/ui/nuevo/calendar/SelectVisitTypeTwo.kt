/*
 * Click action that reports visit type 2 to onVisitTypeChanged.
 */
package mobi.renvelin.android.ui.nuevo.calendar

class SelectVisitTypeTwo(private val onVisitTypeChanged: (Int) -> Unit) : (() -> Unit) {
    override fun invoke() {
        onVisitTypeChanged(2)
    }

}
