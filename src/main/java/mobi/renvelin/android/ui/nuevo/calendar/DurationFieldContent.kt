/*
 * Renders the duration field inside a caller's BoxScope as a one-line text, followed by a dropdown
 * menu placed in the same box. A null duration shows a localized hint. Otherwise the number is
 * printed with a fixed suffix. The caller owns the expanded state that controls whether the menu
 * is visible. This class reads it, wraps it in CollapseMenuAction as the dismiss handler and
 * passes it down to DurationMenuItems, whose items report the chosen value through onSetDuration.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import android.content.res.Resources

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * Содержимое поля выбора длительности приёма. Значение и выпадающее меню.
 */
internal class DurationFieldContent(
    private val duration: Long?,
    private val expanded: MutableState<Boolean>,
    private val onSetDuration: (Long) -> Unit,
    private val resources: Resources,
) {
    @Composable
    fun Content(boxScope: BoxScope) {
        with(boxScope) {
            if (this@DurationFieldContent.duration == null) {
                Text(
                    text = stringResource(R.string.visit_create_duration),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.visitCreateHint
                )
            } else {
                // The suffix is a literal rather than a string resource. For example, a duration
                // of 30 is shown as "30 хв.".
                Text(
                    text = "${this@DurationFieldContent.duration} хв.",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.visitCreateValue
                )
            }
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = remember(expanded) { CollapseMenuAction(expanded) }
            ) {
                // This object is rebuilt on every composition of the menu content. The resources
                // value is not read in this class and is only forwarded here.
                DurationMenuItems(
                    onSetDuration = this@DurationFieldContent.onSetDuration,
                    expanded = expanded,
                    resources = this@DurationFieldContent.resources
                ).Content(this)
            }
        }
    }

}
