/*
 * Renders the phone-number input as a composable function object. The caller supplies the current
 * text, change callback, error flag, scroll state and focus manager, and invoke hands them to
 * PhoneField with phone keyboard settings and theme colours. Pressing the keyboard's Next key runs
 * PhoneFieldNextAction, which moves focus down to the following field.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.auth.PhoneField
import mobi.renvelin.android.ui.nuevo.auth.PhoneMaskTransformation

/**
 * The ColumnScope is kept so invoke can apply the column-only weight modifier outside a Column
 * lambda.
 */
internal class PhoneFieldContent(
    val scope: ColumnScope,
    val phone: String,
    val onPhoneChange: (String) -> Unit,
    val phoneError: Boolean,
    val scrollState: ScrollState,
    val focusManager: FocusManager,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PhoneField(
            hint = stringResource(id = R.string.phone),
            value = phone,
            onValueChange = onPhoneChange,
            error = phoneError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onNext = PhoneFieldNextAction(focusManager)
            ),
            autofillTypes = listOf(AutofillType.Username),
            scrollState = scrollState,
            visualTransformation = PhoneMaskTransformation(),
            modifier = with(scope) { Modifier.weight(1f) },
            colorError = RenvelinTheme.colors.redOld,
            colorText = RenvelinTheme.colors.black,
            colorHint = RenvelinTheme.colors.gray,
            colorUnderline = RenvelinTheme.colors.black20,
            textStyle = RenvelinTheme.styles.visitCreateValue
        )
    }
}
