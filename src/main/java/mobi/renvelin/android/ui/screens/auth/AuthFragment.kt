/*
 * Hosts the sign-in screen. onCreateView builds a Compose tree that reads the view model's state
 * flows and sends edits and clicks back to it. The step2 flag moves the screen to SMS-code entry
 * and also asks for focus on that field. When a password is stored and weak-class biometrics are
 * ready, a biometric prompt is offered, and its success calls refreshLogin with the device's
 * Android id. onViewCreated connects the view model's error and success observables to the
 * exception handler and to opening TODAY.
 */
package mobi.renvelin.android.ui.screens.auth

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import beta.framework.android.util.DebugUtil
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.auth.AuthScreen
import mobi.renvelin.android.ui.screens.MainActivity
import mobi.renvelin.android.ui.screens.agreement.AgreementFragment
import mobi.renvelin.android.ui.screens.agreement.data.AgreementType
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.utils.BiometricAuthListener
import mobi.renvelin.android.utils.FirebaseUtils
import mobi.renvelin.android.utils.SPManager

class AuthFragment : BaseComposeFragment(), BiometricAuthListener {

    /**
     * Mint status bar colour for this screen, read by the base fragment.
     */
    override val statusBarColor = R.color.mint

    /**
     * Built on first use without synchronisation. The store, extras and factory providers below
     * all share this one owner.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProvider(FragmentProvider(this)))
    val vm: AuthViewModel by createViewModelLazy(
        AuthViewModel::class,
        ViewModelStoreProvider(owner),
        ViewModelExtrasProvider(null, owner),
        ViewModelFactoryProvider(this, owner)
    )
    /**
     * Null until onCreateView reads the Android id. It is passed to refreshLogin after a biometric
     * success.
     */
    var deviceUUID: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        deviceUUID = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        val oldPhone = SPManager.getPhone()
        // Computed once each time the view is created, so a change in stored password or biometric
        // enrolment shows only when the view is rebuilt.
        val isBiometricAvailable = !SPManager.getPass().isNullOrEmpty() &&
                BiometricManager.from(requireContext())
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle rather than the fragment's, so it is
            // disposed when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val loading by vm.loading.collectAsState()
                val phone by vm.phone.collectAsState()
                val phoneError by vm.phoneError.collectAsState()
                val password by vm.password.collectAsState()
                val passwordError by vm.passwordError.collectAsState()
                val smsCode by vm.smsCode.collectAsState()
                val loginProgress by vm.loginProgress.collectAsState()
                val step2 by vm.step2.collectAsState()
                val resendVisible by vm.resendVisible.collectAsState()
                val resendProgress by vm.resendProgress.collectAsState()
                val timerText by vm.timerText.collectAsState()
                val agree1 by vm.agree1.collectAsState()
                val agree2 by vm.agree2.collectAsState()
                // Editing phone or password also clears that field's error flag. Switch id 0 sets
                // agree1 and any other id sets agree2. Terms id 1 opens the personal-data
                // agreement and any other id opens the general one.
                AuthScreen(
                    oldPhone = oldPhone,
                    isBiometricAvailable = isBiometricAvailable,
                    onBiometric = { showBiometricPrompt() },
                    isLoading = loading,
                    phone = phone,
                    onPhoneChanged = { vm.phone.value = it; vm.phoneError.value = false },
                    phoneError = phoneError,
                    password = password,
                    onPasswordChanged = { vm.password.value = it; vm.passwordError.value = false },
                    passwordError = passwordError,
                    smsCode = smsCode,
                    onSmsCodeChanged = SmsCodeChangedListener(this@AuthFragment),
                    onLoginClick = LoginAction(this@AuthFragment),
                    loginProgress = loginProgress,
                    onRegisterClick = OpenAuthScreenAction(this@AuthFragment),
                    onForgotPasswordClick = OpenForgotPasswordAction(this@AuthFragment),
                    step2 = step2,
                    resendVisible = resendVisible,
                    onResendClick = ResetStep2AndLoginAction(this@AuthFragment),
                    resendProgress = resendProgress,
                    timeText = timerText,
                    focusSmsCode = step2,
                    onSwitchClick = { id: Int, checked: Boolean ->
                        if (id == 0) vm.agree1.value = checked else vm.agree2.value = checked
                    },
                    onTermsClick = { id: Int ->
                        if (id == 1)
                            loadScreen(Screen.AGREEMENT_ACCEPT, AgreementFragment.createArgs(AgreementType.PERSONAL_DATA.type))
                        else
                            loadScreen(Screen.AGREEMENT_ACCEPT, AgreementFragment.createArgs(AgreementType.GENERAL.type))
                    },
                    agree1 = agree1,
                    agree2 = agree2,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View-model failures go to the base fragment's exception handler, only while the view
        // lifecycle is active.
        vm.error.observe(viewLifecycleOwner, ObserverFunctionAdapter { handleException(it as Exception) })
        // Signed in: the user is reloaded, TODAY opens and the push token reaches the server, the
        // stored one if there is one (as MainActivity does at start).
        vm.success.observe(viewLifecycleOwner, ObserverFunctionAdapter {
            vm.next()
            loadScreen(Screen.TODAY)
            val token = SPManager.getFirebaseToken()
            if (!token.isNullOrEmpty()) FirebaseUtils.saveFbToken(token)
            else (activity as? MainActivity)?.getFirebaseToken(false)
        })
    }

    /**
     * A new prompt is built on each request. Its callbacks run on the main thread through the main
     * executor.
     */
    private fun showBiometricPrompt() {
        val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                // onAuthenticationFailed is not overridden, so an unrecognised biometric leaves
                // the prompt open and nothing is reported.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onBiometricAuthenticationSuccess(result)
                }

                // Errors, including cancellation through the negative button, are only logged. The
                // user stays on the sign-in form.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    onBiometricAuthenticationError(errorCode, errString.toString())
                }
            })
        // BiometricPrompt requires negative button text when device credentials are not allowed as
        // a fallback.
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.auth_biometric_title))
                .setNegativeButtonText(getString(R.string.auth_biometric_cancel))
                .build()
        )
    }

    /**
     * The stored credentials are not read here. The view model's refreshLogin receives only the
     * device id.
     */
    override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
        vm.refreshLogin(deviceUUID)
    }

    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        DebugUtil.log("Biometric", errorMessage)
    }
}
