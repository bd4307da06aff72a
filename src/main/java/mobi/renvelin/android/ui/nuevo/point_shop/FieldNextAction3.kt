/*
 * Keyboard action callback holding a FocusManager, used to step focus onward.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class FieldNextAction3(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Asks the focus manager for the item below, ignoring the scope.
        focusManager.moveFocus(FocusDirection.Down)
    }
}
