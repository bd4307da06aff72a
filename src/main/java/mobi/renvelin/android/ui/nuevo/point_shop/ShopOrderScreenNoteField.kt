/*
 * Renders the order form's multi-line comment input as an object that can be passed wherever a
 * composable lambda is expected. The caller supplies the text, the change callback and the error
 * flag. It also passes the enclosing column scope, scroll state and focus manager, which the field
 * needs from its surroundings.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.auth.AuthField

// Comment input of the order form; fills the remaining column height.
internal class ShopOrderScreenNoteField(
    private val columnScope: ColumnScope,
    private val note: String,
    private val onNoteChange: (String) -> Unit,
    private val noteError: Boolean,
    private val scrollState: ScrollState,
    private val focusManager: FocusManager,
) : @Composable () -> Unit {

    /**
     * Each call rebuilds the field from the constructor values and keeps no state of its own, so
     * the shown text changes only once the caller feeds the value from onNoteChange back in as
     * note.
     */
    @Composable
    override fun invoke() {
        AuthField(
            hint = stringResource(id = R.string.enter_comment),
            value = note,
            onValueChange = onNoteChange,
            error = noteError,
            modifier = with(columnScope) {
                // weight is available only inside ColumnScope, so the stored scope is entered
                // here. The field takes the column's leftover height, while heightIn keeps it at
                // least 84 dp tall when little space remains.
                Modifier.weight(1f)
            }.heightIn(min = 84.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default,
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            ),
            scrollState = scrollState,
            maxLines = 3,
            singleLine = false,
            colorError = RenvelinTheme.colors.redOld,
            colorText = RenvelinTheme.colors.black,
            colorHint = RenvelinTheme.colors.gray,
            colorUnderline = RenvelinTheme.colors.black20,
            textStyle = RenvelinTheme.styles.visitCreateValue,
        )
    }
}
