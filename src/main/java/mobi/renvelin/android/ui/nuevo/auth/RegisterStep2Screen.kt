/*
 * Draws the second registration step as a stateless Compose screen: every value, error flag and
 * action comes from the caller, and the screen stores nothing itself. The specialization and
 * workplace fields cannot be edited here; they hand taps to the caller, which is expected to open
 * a picker and pass the chosen text back. The invite code is the only typed input, and each edit
 * is sent out through onInviteCodeChange. Moving to the next step can start from the Next button
 * or from the keyboard's Go key, and both reach the same onNextClick.
 */
package mobi.renvelin.android.ui.nuevo.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinMaterialTheme
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinWhiteButton

/**
 * The caller owns all state. A field only shows new text after the caller recomposes this screen
 * with updated parameters. Each error flag is passed straight to the matching field.
 */
@Composable
fun RegisterStep2Screen(
    onBackClick: () -> Unit,
    specialization: String,
    onSpecializationClick: () -> Unit,
    specializationError: Boolean,
    workPlace: String,
    onWorkPlaceClick: () -> Unit,
    workPlaceError: Boolean,
    inviteCode: String,
    onInviteCodeChange: (String) -> Unit,
    inviteCodeError: Boolean,
    onNextClick: () -> Unit,
) {
    // The focus manager is read here, inside the composable scope, so that the keyboard Go handler
    // further down can clear focus when it runs.
    val focusManager = LocalFocusManager.current
    RenvelinMaterialTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(RenvelinTheme.colors.mint)
        ) {
            Spacer(Modifier.height(20.dp))
            Box {
                // Vertical scrolling keeps the fields and buttons reachable when the keyboard or a
                // small screen leaves less height than the content needs. The remembered scroll
                // state keeps the position across recompositions.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(Modifier.height(20.dp))
                    AuthLogo()

                    Spacer(Modifier.height(28.dp))

                    // Read-only field; taps on the surrounding box open the picker
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .clickable(onClick = onSpecializationClick)
                    ) {
                        // A new TextFieldValue is built from specialization on every
                        // recomposition. The empty onValueChange means nothing typed here ever
                        // changes the shown text.
                        AuthField(
                            hint = stringResource(R.string.registration_specialization),
                            value = TextFieldValue(specialization),
                            onValueChange = {},
                            readOnly = true,
                            error = specializationError,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    Spacer(Modifier.height(10.dp))

                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .clickable(onClick = onWorkPlaceClick)
                    ) {
                        // Works the same way as the specialization field: it is read-only, rebuilt
                        // from workPlace each time, and its text changes only when the caller
                        // supplies a new value.
                        AuthField(
                            hint = stringResource(R.string.registration_medical_institution),
                            value = TextFieldValue(workPlace),
                            onValueChange = {},
                            readOnly = true,
                            error = workPlaceError,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    Spacer(Modifier.height(10.dp))

                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                    ) {
                        // Uses the plain String value. Each keystroke goes to onInviteCodeChange,
                        // and the field shows the edit only once the caller passes the new
                        // inviteCode back.
                        AuthField(
                            hint = stringResource(R.string.registration_invite_code),
                            value = inviteCode,
                            onValueChange = onInviteCodeChange,
                            error = inviteCodeError,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Go
                            ),
                            keyboardActions = KeyboardActions(onGo = {
                                focusManager.clearFocus()
                                onNextClick()
                            }),
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    Spacer(Modifier.height(44.dp))

                    // One modifier is shared so the two buttons get the same full width, the same
                    // 36dp side inset and the same 46dp height.
                    val buttonModifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp)
                        .height(46.dp)

                    RenvelinWhiteButton(
                        text = stringResource(R.string.next),
                        modifier = buttonModifier,
                        onClick = onNextClick
                    )

                    Spacer(Modifier.height(20.dp))

                    // With a transparent background, this button shows as white text over the mint
                    // screen background set at the top.
                    RenvelinButton(
                        text = stringResource(R.string.go_back),
                        modifier = buttonModifier,
                        bgColor = Color.Transparent,
                        textColor = Color.White,
                        onClick = onBackClick
                    )

                    Spacer(Modifier.height(20.dp))

                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Renders the screen with empty strings, all three error flags false and no-op callbacks, so it
 * shows the starting state with no errors.
 */
@Preview(showBackground = true)
@Composable
private fun RegisterStep2ScreenPreview() {
    RegisterStep2Screen(
        onBackClick = {},
        specialization = "",
        onSpecializationClick = {},
        specializationError = false,
        workPlace = "",
        onWorkPlaceClick = {},
        workPlaceError = false,
        inviteCode = "",
        onInviteCodeChange = {},
        inviteCodeError = false,
        onNextClick = {},
    )
}
