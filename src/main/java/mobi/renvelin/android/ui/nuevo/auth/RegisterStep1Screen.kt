/*
 * Renders the first step of registration as a scrollable form on a mint background. The form
 * collects last, first and middle names, and for one auth type an invite code, with continue and
 * back buttons below. The composable keeps no state of its own. Every field value and error flag
 * arrives as a parameter and every edit leaves through a callback, so the caller owns the form
 * state and its validation. Which fields, hints and keyboard behaviours appear is decided by
 * reading SelectAuthTypeFragment.authType. Keyboard actions move focus down from field to field,
 * and the last field in the chain clears focus and calls the same onNextClick as the continue
 * button.
 */
package mobi.renvelin.android.ui.nuevo.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinMaterialTheme
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinWhiteButton

/**
 * Each field comes as a value, change-callback and error-flag trio, except inviteCode, which has
 * no error parameter and is only ever drawn without an error state.
 */
@Composable
fun RegisterStep1Screen(
    onBackClick: () -> Unit,
    firstName: String,
    onFirstNameChange: (String) -> Unit,
    firstNameError: Boolean,
    middleName: String,
    onMiddleNameChange: (String) -> Unit,
    middleNameError: Boolean,
    inviteCode: String,
    inviteCodeChanged: (String) -> Unit,
    lastName: String,
    onLastNameChange: (String) -> Unit,
    lastNameError: Boolean,
    onNextClick: () -> Unit
) {
    // Captured once here so the keyboard-action lambdas below can move focus to the next field or
    // clear it entirely.
    val focusManager = LocalFocusManager.current

    RenvelinMaterialTheme() {

        // The outer column paints the mint background across the whole screen, while the inner
        // column handles scrolling.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(RenvelinTheme.colors.mint),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top gap above the scrollable area; a second 20dp gap inside the scroll gives 40dp in
            // total before the logo.
            Spacer(modifier = Modifier.height(20.dp))
            Box(contentAlignment = Alignment.TopStart) {

                // verticalScroll lets the form scroll when the fields and buttons are taller than
                // the screen, for example once the on-screen keyboard takes space.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(20.dp))
                    AuthLogo()
                    // Written as a subtraction, this yields 28dp of spacing below the logo.
                    Spacer(modifier = Modifier.height(44.dp - 16.dp))

                    // The invite code is shown read-only only for the DOC type and only when it is
                    // non-empty; for an empty string both texts and their spacer are skipped
                    // entirely.
                    if (SelectAuthTypeFragment.authType == AuthType.DOC && inviteCode.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.invite_code),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            textAlign = TextAlign.Start,
                            style = RenvelinTheme.styles.authFieldTitle2,
                        )
                        Text(
                            text = inviteCode,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            textAlign = TextAlign.Start,
                            style = RenvelinTheme.styles.authFieldTitle2,
                        )
                        Spacer(modifier = Modifier.height(44.dp - 16.dp))
                    }

                    // The weight(1f) on the field makes it fill the row, leaving 16dp of padding
                    // on each side.
                    Row(modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Last name comes first; its Next action moves focus down to the
                        // first-name field.
                        AuthField(
                            hint = stringResource(R.string.enter_last_name),
                            value = lastName,
                            onValueChange = onLastNameChange,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                            error = lastNameError,
                            modifier = Modifier.weight(1f)
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
                        AuthField(
                            hint = when (SelectAuthTypeFragment.authType) {
                                // PHARM users get the name_req hint, and every other type gets the
                                // enter_first_name hint for the same field.
                                AuthType.PHARM -> stringResource(R.string.name_req)
                                else -> stringResource(R.string.enter_first_name)
                            },
                            value = firstName,
                            onValueChange = onFirstNameChange,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Go),
                            keyboardActions = KeyboardActions(onGo = { focusManager.moveFocus(FocusDirection.Down) }),
                            error = firstNameError,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
                        // Unlike the fields above, the Go action here ends the form for every type
                        // except PHARM, so it decides whether to keep moving focus or to submit.
                        AuthField(
                            hint = stringResource(R.string.enter_middle_name),
                            value = middleName,
                            onValueChange = onMiddleNameChange,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Go),
                            keyboardActions = KeyboardActions(onGo = {
                                // Pharmacists still have the invite code field below
                                if (SelectAuthTypeFragment.authType == AuthType.PHARM) {
                                    // Moves focus down to the PHARM-only invite code field that is
                                    // composed further below.
                                    focusManager.moveFocus(FocusDirection.Down)
                                } else {
                                    // Focus is cleared before onNextClick so that no text field
                                    // stays focused while the caller validates or navigates.
                                    focusManager.clearFocus()
                                    onNextClick()
                                }
                            }),
                            error = middleNameError,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    // Only PHARM gets an editable invite code, reported through inviteCodeChanged;
                    // its error flag is hard-coded false, so no error styling ever appears on it.
                    if (SelectAuthTypeFragment.authType == AuthType.PHARM) {
                        Spacer(modifier = Modifier.height(30.dp))
                        Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
                            AuthField(
                                hint = stringResource(R.string.invite_code),
                                value = inviteCode,
                                onValueChange = inviteCodeChanged,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Go),
                                keyboardActions = KeyboardActions(onGo = {
                                    focusManager.clearFocus()
                                    onNextClick()
                                }),
                                error = false,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }

                    // Larger 44dp gap separating the input fields from the action buttons.
                    Spacer(modifier = Modifier.height(44.dp))

                    // Calls the same onNextClick as the last field's Go action, so submitting by
                    // keyboard or by button reaches the caller identically.
                    RenvelinWhiteButton(
                        stringResource(R.string.registration_continue),
                        onClick = onNextClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp)
                            .height(46.dp),
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // Transparent background with white text draws this as a secondary, text-like
                    // button over the mint background.
                    RenvelinButton(
                        stringResource(R.string.go_back),
                        onClick = onBackClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp)
                            .height(46.dp),
                        bgColor = Color.Transparent,
                        textColor = Color.White,
                    )

                    // Bottom margin so the back button is not flush with the end of the scrolled
                    // content.
                    Spacer(modifier = Modifier.height(20.dp))
                    Spacer(modifier = Modifier.weight(1f))

                }


            }
        }


    }
}

/**
 * Preview at 375x667 dp with every value empty and every callback a no-op. The DOC invite code
 * block is therefore hidden, and the remaining PHARM-only parts follow whatever authType holds
 * while the preview renders.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 667)
@Composable
private fun RegisterStep1ScreenPreview() {
    RegisterStep1Screen(
        onBackClick = {},
        firstName = "",
        onFirstNameChange = {},
        firstNameError = false,
        middleName = "",
        onMiddleNameChange = {},
        middleNameError = false,
        inviteCode = "",
        inviteCodeChanged = {},
        lastName = "",
        onLastNameChange = {},
        lastNameError = false,
        onNextClick = {}
    )
}
