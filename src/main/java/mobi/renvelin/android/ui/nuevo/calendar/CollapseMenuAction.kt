/*
 * Closes a dropdown by setting its shared expanded state to false.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.runtime.MutableState

class CollapseMenuAction(private val expanded: MutableState<Boolean>) : (() -> Unit) {
    override fun invoke() {
        expanded.value = false
    }

}
