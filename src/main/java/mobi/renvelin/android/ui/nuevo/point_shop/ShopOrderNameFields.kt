/*
 * Lays out the last, first and middle name inputs of a shop order from top to bottom, with 8 dp
 * gaps between them. The caller holds all three values and error flags and gets edits back through
 * the change callbacks. This class only passes them on to AuthField, with one shared style and
 * colour set. The shared FocusManager moves focus downward when the keyboard's Next action fires
 * in any of the fields.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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

/**
 * All properties are read-only vals, so the text shown changes only when the caller builds the
 * class with new values.
 */
internal class ShopOrderNameFields(
    private val lastName: String,
    private val onLastNameChange: (String) -> Unit,
    private val lastNameError: Boolean,
    private val firstName: String,
    private val onFirstNameChange: (String) -> Unit,
    private val firstNameError: Boolean,
    private val middleName: String,
    private val onMiddleNameChange: (String) -> Unit,
    private val middleNameError: Boolean,
    private val focusManager: FocusManager,
) {
    /**
     * This must run with a ColumnScope receiver because every field uses Modifier.weight(1f). That
     * splits the column's remaining height equally among the three fields, while the spacers keep
     * their fixed 8 dp.
     */
    @Composable
    fun ColumnScope.Content() {
        // The last name comes first, and Next moves focus down to the first name field. A limit of
        // 50 is passed as maxLenght, and the error flag goes to AuthField together with
        // colorError.
        AuthField(
            hint = stringResource(R.string.enter_last_name),
            value = lastName,
            onValueChange = onLastNameChange,
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            error = lastNameError,
            maxLenght = 50,
            textStyle = RenvelinTheme.styles.visitCreateValue,
            colorText = RenvelinTheme.colors.black,
            colorHint = RenvelinTheme.colors.gray,
            colorUnderline = RenvelinTheme.colors.black20,
            colorError = RenvelinTheme.colors.redOld,
        )
        Spacer(Modifier.height(8.dp))
        // The first name uses the same keyboard, limit, style and colours. Only the hint, value,
        // callback and error flag differ.
        AuthField(
            hint = stringResource(R.string.enter_first_name),
            value = firstName,
            onValueChange = onFirstNameChange,
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            error = firstNameError,
            maxLenght = 50,
            textStyle = RenvelinTheme.styles.visitCreateValue,
            colorText = RenvelinTheme.colors.black,
            colorHint = RenvelinTheme.colors.gray,
            colorUnderline = RenvelinTheme.colors.black20,
            colorError = RenvelinTheme.colors.redOld,
        )
        Spacer(Modifier.height(8.dp))
        // The middle name is the last field but still uses ImeAction.Next. Pressing Next asks the
        // FocusManager to move focus down past this block to whatever focusable element comes
        // after it, if there is one.
        AuthField(
            hint = stringResource(R.string.enter_middle_name),
            value = middleName,
            onValueChange = onMiddleNameChange,
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            error = middleNameError,
            maxLenght = 50,
            textStyle = RenvelinTheme.styles.visitCreateValue,
            colorText = RenvelinTheme.colors.black,
            colorHint = RenvelinTheme.colors.gray,
            colorUnderline = RenvelinTheme.colors.black20,
            colorError = RenvelinTheme.colors.redOld,
        )
    }
}
