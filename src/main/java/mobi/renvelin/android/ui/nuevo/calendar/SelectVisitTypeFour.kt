/*
 * Click action that reports visit type 4 to onVisitTypeChanged.
 */
package mobi.renvelin.android.ui.nuevo.calendar

class SelectVisitTypeFour(private val onVisitTypeChanged: (Int) -> Unit) : (() -> Unit) {
    override fun invoke() {
        onVisitTypeChanged(4)
    }

}
