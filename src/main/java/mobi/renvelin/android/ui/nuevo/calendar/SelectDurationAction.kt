/*
 * Applies a chosen duration by passing cp as a Long to onSetDuration, then closes the dropdown.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.runtime.MutableState

class SelectDurationAction(
    private val onSetDuration: (duration: Long) -> Unit,
    private val cp: Int,
    private val expanded: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        onSetDuration(cp.toLong())
        expanded.value = false
    }

}
