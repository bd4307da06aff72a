/*
 * Keyboard action callback that shifts focus using the FocusManager it is built with.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class FieldNextAction1(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Moves focus one step downward; the scope argument is not read.
        focusManager.moveFocus(FocusDirection.Down)
    }
}
