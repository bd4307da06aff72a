/*
 * Builds dropdown entries for durations, starting at the interval from FrameworkLoader divided by
 * 60 and stepping by that amount up to 60. Each entry gets a remembered SelectDurationAction that
 * carries its own value, the callback and the shared expanded state. The entry's label is drawn by
 * DurationItemContent.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import android.content.res.Resources

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import beta.framework.android.FrameworkLoader

/**
 * Элементы выпадающего меню выбора длительности от минимального интервала приёма до 60 минут.
 */
internal class DurationMenuItems(
    private val onSetDuration: (Long) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val resources: Resources,
) {
    @Composable
    fun Content(columnScope: ColumnScope) {
        with(columnScope) {
            // For example, a value of 900 gives 15, so the loop yields items 15, 30, 45 and 60.
            // The last item is 60 only when the step divides it exactly.
            val visitInterval = FrameworkLoader.getVisitInterval() / 60
            var duration = visitInterval
            while (duration <= 60) {
                // This per-iteration val fixes the value captured by this item's action and label,
                // while the loop variable keeps changing.
                val itemDuration = duration
                val onClick = remember(onSetDuration, itemDuration, expanded) {
                    SelectDurationAction(
                        onSetDuration = onSetDuration,
                        cp = itemDuration,
                        expanded = expanded
                    )
                }
                DropdownMenuItem(
                    onClick = onClick
                ) {
                    DurationItemContent(
                        cp = itemDuration,
                        resources = resources
                    ).run { invoke() }
                }
                duration += visitInterval
            }
        }
    }

}
