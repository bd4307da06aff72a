/*
 * Draws a screen where a numeric code is entered, plus a helper that pairs a switch with a
 * clickable label. RegisterStep4Screen keeps no state of its own. The caller passes in the code,
 * the error flags and the progress flag, and receives edits and clicks through the callbacks, so
 * each keystroke goes up through onSmsCodeChange and comes back as a new smsCode on the next
 * recomposition. SwitchWithLabel, by contrast, keeps its checked value in remembered state and
 * reports each toggle outward.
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinMaterialTheme
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinWhiteButton

/**
 * Stacks a top gap, the logo, the code field, a main button and a back button in a scrollable
 * column on the theme's mint background, with fixed spacers of 20 and 28 dp between them.
 */
@Composable
fun RegisterStep4Screen(
    onBackClick: () -> Unit,
    smsCode: String,
    onSmsCodeChange: (String) -> Unit,
    smsCodeError: Boolean,
    password: String,
    onPasswordChange: (String) -> Unit,
    passwordError: Boolean,
    onNextClick: () -> Unit,
    nextProgress: Boolean,
    isRestore: Boolean,
) {

    // Read once here, outside the theme, so the keyboard's Next action in the field below can move
    // focus downward.
    val focusManager = LocalFocusManager.current

    RenvelinMaterialTheme {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = RenvelinTheme.colors.mint),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(20.dp))

            Box {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(20.dp))

                    AuthLogo()

                    Spacer(modifier = Modifier.height(28.dp))

                    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                        // The field value is rebuilt from smsCode on every recomposition with the
                        // cursor pinned to the end, so smsCode "123" gives TextRange(3).
                        // onValueChange forwards only the text, so any selection the user makes is
                        // dropped and only the caller's smsCode decides what is shown.
                        AuthField(hint = stringResource(R.string.registration_code),
                            value = TextFieldValue(
                                text = smsCode, selection = TextRange(smsCode.length)
                            ),
                            onValueChange = { onSmsCodeChange(it.text) },
                            error = smsCodeError,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number, imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            }),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    // isRestore only chooses which of the two labels is shown, and both call the
                    // same onNextClick. nextProgress is passed through unchanged as the button's
                    // progress flag.
                    RenvelinWhiteButton(
                        text = if (isRestore) stringResource(R.string.auth_restore)
                        else stringResource(R.string.registration),
                        onClick = onNextClick,
                        progress = nextProgress,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp)
                            .height(46.dp)
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // Drawn with a transparent background and white text over the mint column,
                    // calling onBackClick directly.
                    RenvelinButton(text = stringResource(R.string.go_back),
                        onClick = onBackClick,
                        bgColor = Color.Transparent,
                        textColor = Color.White,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp)
                            .height(46.dp))

                    Spacer(modifier = Modifier.height(20.dp))

                    Spacer(modifier = Modifier.weight(1f))

                }

            }
        }

    }
}

/**
 * Shows a switch followed by one line of text built from id1, a space and id2, with id2 set in
 * bold and underlined.
 */
@Composable
fun SwitchWithLabel(
    id1: String,
    id2: String,
    state: Boolean,
    textColor: Color,
    onStateChange: (Boolean) -> Unit,
    onTermsClicked: () -> Unit
) {
    // state is read only when this composable first enters composition. Later values passed as
    // state do not reset the switch, which from then on follows its own remembered value.
    val checkedState = remember { mutableStateOf(state) }
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each toggle updates the local copy first, so the switch redraws in its new position, and
        // then reports the new value to onStateChange.
        Switch(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onStateChange(it)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color.White,
                uncheckedThumbColor = Color.White,
            ),
        )
        // A spacer given only start padding takes up 8 dp of width, which forms the gap between
        // the switch and the text.
        Spacer(modifier = Modifier.padding(start = 8.dp))
        // Every span carries textColor, so the white color in the ClickableText style below is
        // overridden across the whole string.
        val string = buildAnnotatedString {
            withStyle(style = SpanStyle(color = textColor)) { append(id1) }
            withStyle(style = SpanStyle(color = textColor)) { append(" ") }
            withStyle(
                style = SpanStyle(
                    color = textColor, fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline
                )
            ) { append(id2) }
        }
        // The click offset is ignored, so a tap anywhere on the text, id1 and the space included,
        // calls onTermsClicked. Tapping the text does not toggle the switch.
        ClickableText(
            text = string,
            style = RenvelinTheme.styles.homeRegular.copy(color = RenvelinTheme.colors.white),
            onClick = { onTermsClicked() }
        )
    }
}

/**
 * Renders with an empty code, no errors, no progress and isRestore false, so the main button shows
 * the registration label and every callback does nothing.
 */
@Preview
@Composable
private fun RegisterStep4ScreenPreview() {
    RegisterStep4Screen(
        onBackClick = {},
        smsCode = "",
        onSmsCodeChange = {},
        smsCodeError = false,
        password = "",
        onPasswordChange = {},
        passwordError = false,
        onNextClick = {},
        nextProgress = false,
        isRestore = false
    )
}
