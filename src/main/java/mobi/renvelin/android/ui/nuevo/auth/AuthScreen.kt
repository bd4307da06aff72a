/*
 * Renders the phone-and-password login screen as a stateless composable: every value shown and
 * every user action goes through the parameters, so the caller owns all state and calls the
 * function again with new values. While isLoading is true, only a centred spinner on the mint
 * background is drawn. Otherwise a scrollable column lays out the logo, the phone and password
 * fields, and the login, register and forgot-password buttons. The isBiometricAvailable flag
 * changes several spacer heights and adds a tappable fingerprint block that calls onBiometric. A
 * preview at the end renders the biometric variant with sample arguments.
 */
package mobi.renvelin.android.ui.nuevo.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinMaterialTheme
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinWhiteButton

/**
 * Inputs arrive as plain values and lambdas, so typing in a field only takes effect after the
 * caller stores the new text from onPhoneChanged or onPasswordChanged and passes it back as phone
 * or password; without that the field keeps showing the old text.
 */
@Composable
fun AuthScreen(
    oldPhone: String?,
    isBiometricAvailable: Boolean,
    onBiometric: () -> Unit,
    isLoading: Boolean,
    phone: String,
    onPhoneChanged: (String) -> Unit,
    phoneError: Boolean,
    password: String,
    onPasswordChanged: (String) -> Unit,
    passwordError: Boolean,
    smsCode: String,
    onSmsCodeChanged: (String) -> Unit,
    onLoginClick: () -> Unit,
    loginProgress: Boolean,
    onRegisterClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    step2: Boolean,
    resendVisible: Boolean,
    onResendClick: () -> Unit,
    resendProgress: Boolean,
    timeText: String,
    focusSmsCode: Boolean,
    onSwitchClick: (Int, Boolean) -> Unit,
    onTermsClick: (Int) -> Unit,
    agree1: Boolean,
    agree2: Boolean,
) {
    // Read from the composition so the keyboard actions below can move focus between the fields or
    // drop it.
    val focusManager = LocalFocusManager.current
    // One scroll state drives the column's verticalScroll and is also handed to both fields, so
    // all three work against the same scroll position.
    val state = rememberScrollState()
    // remember keeps the same FocusRequester across recompositions instead of creating a new one
    // on every pass.
    val requester = remember { FocusRequester() }
    RenvelinMaterialTheme {
        // The loading branch replaces the whole form, so no field is shown and no button can be
        // tapped until isLoading turns false.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(RenvelinTheme.colors.mint),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = RenvelinTheme.colors.white)
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(RenvelinTheme.colors.mint)
                    .verticalScroll(state),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With biometrics the top gap is 20dp instead of 40dp and the gap under the logo
                // is 28dp instead of 20dp. The phone field therefore starts 48dp plus the logo
                // height from the top, against 60dp plus the logo height without biometrics, which
                // moves the form 12dp higher.
                if (isBiometricAvailable) {
                    Spacer(modifier = Modifier.height(20.dp))
                } else {
                    Spacer(modifier = Modifier.height(40.dp))
                }
                AuthLogo()
                if (isBiometricAvailable) {
                    Spacer(modifier = Modifier.height(28.dp))
                } else {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Next on the phone keyboard moves focus down to the password field. The mask
                    // goes in the visualTransformation slot, and in Compose that changes only what
                    // is displayed, not the text held in phone. The weight makes the field fill
                    // the row inside its 16dp padding.
                    PhoneField(
                        value = phone,
                        onValueChange = onPhoneChanged,
                        error = phoneError,
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Next,
                        ),
                        autofillTypes = listOf(AutofillType.Username),
                        scrollState = state,
                        hint = stringResource(id = R.string.enter_phone),
                        visualTransformation = PhoneMaskTransformation(),
                        modifier = Modifier.weight(1f),
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
                    // Go on the password keyboard starts login only when the screen is not in
                    // step2 and no login is already running, so repeated Go presses do not fire
                    // onLoginClick again during a request. Focus is cleared in every case, so the
                    // field loses focus even when login is skipped.
                    AuthField(
                        value = password,
                        onValueChange = onPasswordChanged,
                        error = passwordError,
                        keyboardActions = KeyboardActions(onGo = {
                            if (!step2 && !loginProgress) {
                                // Focus moves down right after login starts; the clearFocus call
                                // that follows then removes focus again.
                                onLoginClick()
                                focusManager.moveFocus(FocusDirection.Down)
                            }
                            focusManager.clearFocus()
                        }),
                        autofillTypes = listOf(AutofillType.Password),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Go
                        ),
                        hint = stringResource(id = R.string.enter_password),
                        scrollState = state,
                        visualTransformation = PasswordVisualTransformation(),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // Without biometrics two spacers add 10dp and 44dp, so the login button sits 54dp
                // below the password field, against 24dp with biometrics.
                if (isBiometricAvailable) {
                    Spacer(modifier = Modifier.height(24.dp))
                } else {
                    Spacer(modifier = Modifier.height(10.dp))
                    Spacer(modifier = Modifier.height(44.dp))
                }
                // The button shows loginProgress as its progress state. Unlike the Go action, this
                // onClick has no step2 or loginProgress check of its own and calls onLoginClick on
                // every tap.
                RenvelinWhiteButton(
                    text = stringResource(id = R.string.login_login_button),
                    progress = loginProgress,
                    onClick = { onLoginClick() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp)
                        .height(46.dp)
                )
                Spacer(modifier = Modifier.height(20.dp))
                RenvelinButton(
                    text = stringResource(id = R.string.login_register_button),
                    onClick = onRegisterClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp)
                        .height(46.dp),
                    bgColor = RenvelinTheme.colors.white20,
                    textColor = RenvelinTheme.colors.white
                )
                // Without biometrics the gap above forgot-password is a weighted spacer of at
                // least 20dp. With biometrics it is a fixed 20dp, and the weighted spacer comes
                // later, above the fingerprint block.
                if (isBiometricAvailable) {
                    Spacer(modifier = Modifier.height(20.dp))
                } else {
                    Spacer(modifier = Modifier.weight(1f).heightIn(20.dp))
                }
                RenvelinButton(
                    text = stringResource(id = R.string.auth_forgot_pas),
                    onClick = onForgotPasswordClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp)
                        .height(46.dp),
                    bgColor = Color.Transparent,
                    textColor = RenvelinTheme.colors.white50
                )
                // The whole fingerprint column is one clickable area, so a tap on either the text
                // or the icon calls onBiometric.
                if (isBiometricAvailable) {
                    Spacer(modifier = Modifier.weight(1f).heightIn(1.dp))
                    Column(
                        modifier = Modifier
                            .clickable { onBiometric() }
                            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                            .align(Alignment.CenterHorizontally),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The prompt is hard-coded text rather than a string resource and ends
                        // with oldPhone, or with nothing when oldPhone is null.
                        Text(
                            text = "або\nнатисніть для швидкого входу як ${oldPhone ?: ""}",
                            style = RenvelinTheme.styles.authFieldTitle2,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Image(
                            painter = painterResource(id = R.drawable.fingerprint_black_48dp),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // Bottom margins differ by layout: 24dp under the fingerprint block here, or
                    // 40dp under forgot-password in the other branch.
                    Spacer(modifier = Modifier.height(24.dp))
                }
                else {
                    Spacer(modifier = Modifier.height(40.dp))
                }
            }
        }
    }
}

@Preview
@Composable
private fun AuthScreenPreview() {
    // Arguments are positional in declaration order. This set shows the biometric layout with a
    // sample oldPhone, no loading, empty fields and step2 set to true, so the password Go action
    // in the preview would not call onLoginClick.
    AuthScreen("+380 000 0000", true, {}, false, "", {}, false, "", {}, false, "", {}, {}, false, {}, {}, true, false, {}, false, "00:00", false, { _, _ -> }, {}, false, false)
}
