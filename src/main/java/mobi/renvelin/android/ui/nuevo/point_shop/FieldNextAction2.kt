/*
 * Keyboard action that advances focus through the FocusManager passed to its constructor.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class FieldNextAction2(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Focus goes to the next element below; the scope stays unused.
        focusManager.moveFocus(FocusDirection.Down)
    }
}
