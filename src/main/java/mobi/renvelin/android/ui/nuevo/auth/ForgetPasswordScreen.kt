/*
 * Draws a stateless Compose screen that asks for a phone number to start a password reset. The
 * caller owns the phone text, the error flag and the progress flag, and gets typing and clicks
 * back through callbacks. The layout stacks a logo, a masked phone field, a continue button and a
 * back button in a scrollable column on the theme's mint background. The screen neither checks nor
 * sends anything itself, and the field only changes when the caller passes the updated phone value
 * back in.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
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
 * All state is hoisted. The field shows only what is passed as phone, so the caller must store the
 * text it gets through onPhoneChange and recompose with it. phoneError and progress are likewise
 * shown exactly as given.
 */
@Composable
fun ForgotPasswordScreen(
    onBackClick: () -> Unit,
    phone: String,
    onPhoneChange: (String) -> Unit,
    phoneError: Boolean,
    progress: Boolean,
    onNextClick: () -> Unit,
) {
    // The focus manager is read from the composition local here, inside composable scope, so the
    // keyboard's Next action below can move focus down the screen.
    val focusManager = LocalFocusManager.current

    RenvelinMaterialTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(RenvelinTheme.colors.mint)
        ) {

            Spacer(modifier = Modifier.height(20.dp))

            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

                // A vertical scroll on the inner column keeps the buttons reachable when the
                // screen is short or the keyboard takes up space.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Spacer(modifier = Modifier.height(20.dp))

                    AuthLogo()

                    Spacer(Modifier.height(28.dp))

                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // weight(1f) lets the field fill the row's width less the 16 dp horizontal
                        // padding. The phone keyboard type and the Next action shape the soft
                        // keyboard, and PhoneMaskTransformation is handed to PhoneField as its
                        // visual transformation.
                        PhoneField(
                            hint = stringResource(R.string.enter_phone),
                            value = phone,
                            onValueChange = onPhoneChange,
                            error = phoneError,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(
                                onNext = {
                                    focusManager.moveFocus(FocusDirection.Down)
                                }
                            ),
                            visualTransformation = PhoneMaskTransformation(),
                            modifier = Modifier.weight(1f)
                        )
                    }

                    Spacer(Modifier.height(44.dp))

                    // onNextClick is passed straight through whatever the phone value holds, so
                    // any check of the number is up to the caller. The progress flag goes to the
                    // button so the caller can show a request in flight.
                    RenvelinWhiteButton(
                        text = stringResource(R.string.registration_continue),
                        onClick = onNextClick,
                        progress = progress,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp)
                            .height(46.dp)
                    )

                    Spacer(Modifier.height(20.dp))

                    // The back action uses a transparent background with white text, unlike the
                    // white continue button above. It calls onBackClick without touching the phone
                    // value.
                    RenvelinButton(
                        text = stringResource(R.string.go_back),
                        onClick = onBackClick,
                        bgColor = Color.Transparent,
                        textColor = Color.White,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 36.dp)
                            .height(46.dp)
                    )

                    Spacer(Modifier.height(20.dp))

                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}


/**
 * The preview shows the idle state, with an empty phone, no error, no progress and no-op
 * callbacks.
 */
@Preview
@Composable
private fun ForgotPasswordScreenPreview() {
    ForgotPasswordScreen(
        onBackClick = {},
        phone = "",
        onPhoneChange = {},
        phoneError = false,
        progress = false,
        onNextClick = {}
    )
}
