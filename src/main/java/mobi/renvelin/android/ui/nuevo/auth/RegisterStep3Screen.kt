/*
 * Builds the third registration step: a phone number field, one agreement switch, a Next button
 * and a Back button over a mint background, all inside a vertically scrolling column. The screen
 * holds no state of its own. The caller supplies the phone text, the error flags, the agreement
 * flag and the progress flag, and gets every edit or tap back through the callbacks. Because of
 * this, the caller must recompose the screen with new values for any edit to show up.
 */
package mobi.renvelin.android.ui.nuevo.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinMaterialTheme
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinWhiteButton

/**
 * Takes each value this screen shows and each callback it fires from its parameters. Typing calls
 * onPhoneChange, and the field shows whatever the caller passes back as phone.
 */
@Composable
fun RegisterStep3Screen(
    onBackClick: () -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit,
    phoneError: Boolean,
    onNextClick: () -> Unit,
    nextProgress: Boolean,
    agreeError: Boolean,
    agree1: Boolean,
    agree2: Boolean,
    onSwitchClick: (index: Int, checked: Boolean) -> Unit,
    onTermsClick: (index: Int) -> Unit,
) {
    // Read during composition so the keyboard's Go lambda below can clear focus later, outside
    // composition.
    val focusManager = LocalFocusManager.current

    RenvelinMaterialTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(RenvelinTheme.colors.mint)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Box {
                // verticalScroll keeps the field, switch and buttons reachable on short screens or
                // when the on-screen keyboard covers part of the layout.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {

                    Spacer(modifier = Modifier.height(20.dp))

                    AuthLogo()

                    Spacer(modifier = Modifier.height(28.dp))

                    Box(modifier = Modifier.padding(horizontal = 16.dp)) {

                        // stringResource must be called from composable code, so the hint is
                        // resolved here and not inside the field's lambdas.
                        val phoneHint = stringResource(R.string.enter_phone)

                        // The Go action submits through the same onNextClick as the Next button.
                        // It then clears focus, which closes the keyboard after the submit has
                        // been requested.
                        AuthField(
                            hint = phoneHint,
                            value = phone,
                            onValueChange = onPhoneChange,
                            error = phoneError,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Go,
                            ),
                            keyboardActions = KeyboardActions(onGo = {
                                onNextClick.invoke()
                                focusManager.clearFocus()
                            }),
                            autofillTypes = listOf(AutofillType.PhoneNumberDevice),
                            visualTransformation = PhoneMaskTransformation(),
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    Spacer(modifier = Modifier.height(15.dp))

                    // The switch always reports index 0 to onSwitchClick and onTermsClick, so the
                    // caller can use the same handlers for more than one agreement. When
                    // agreeError is true the label turns red and otherwise it is white. For
                    // example, if the caller sets agreeError because agree1 is false, the label
                    // shows red until the user checks the switch and the caller clears the flag.
                    SwitchWithLabel(
                        id1 = stringResource(R.string.agree_1),
                        id2 = stringResource(R.string.agree_2),
                        state = agree1,
                        textColor = if (agreeError) Color.Red else Color.White,
                        onStateChange = { onSwitchClick.invoke(0, it) },
                        onTermsClicked = { onTermsClick.invoke(0) },
                    )

                    Spacer(modifier = Modifier.height(44.dp))

                    // nextProgress is forwarded to the button so the caller can show a request in
                    // progress. The button gets no other state, so any re-entry check during
                    // progress is left to the caller or the button.
                    RenvelinWhiteButton(
                        text = stringResource(R.string.next),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp)
                            .height(46.dp),
                        onClick = onNextClick,
                        progress = nextProgress,
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // A transparent background with white text sets this button apart from the
                    // filled Next button above it.
                    RenvelinButton(
                        text = stringResource(R.string.go_back),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp)
                            .height(46.dp),
                        onClick = onBackClick,
                        bgColor = Color.Transparent,
                        textColor = Color.White,
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Preview
@Composable
private fun RegisterStep3ScreenPreview() {
    // Preview data: an empty phone number, no errors, no progress and both agreements unchecked,
    // with callbacks that do nothing.
    RegisterStep3Screen(
        onBackClick = { },
        phone = "",
        onPhoneChange = { },
        phoneError = false,
        onNextClick = { },
        nextProgress = false,
        agreeError = false,
        agree1 = false,
        agree2 = false,
        onSwitchClick = { _, _ -> },
        onTermsClick = { },
    )
}
