/*
 * Next-key handler for the phone field, which PhoneFieldContent passes to KeyboardActions as its
 * onNext action.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class PhoneFieldNextAction(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Focus moves down; the scope argument is ignored.
        focusManager.moveFocus(FocusDirection.Down)
    }
}
