/*
 * Opens a dropdown by setting its shared expanded state to true.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.runtime.MutableState

class ExpandMenuAction(private val expanded: MutableState<Boolean>) : (() -> Unit) {
    override fun invoke() {
        expanded.value = true
    }

}
