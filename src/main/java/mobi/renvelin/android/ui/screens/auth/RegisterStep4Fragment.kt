/*
 * Runs the last step of registration or account restore: a Compose screen where the user enters an
 * SMS code and a password. State lives in a RegisterViewModel shared with the activity.
 * onCreateView seeds that state from the arguments and the agreement terms, then routes the
 * screen's input and button callbacks into it. onViewCreated observes the view model to show error
 * dialogs. On success it requests the Firebase messaging token, stores it, and opens the TODAY
 * screen.
 */
package mobi.renvelin.android.ui.screens.auth

import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import beta.framework.android.util.DebugUtil
import com.google.firebase.messaging.FirebaseMessaging
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.auth.AuthType
import mobi.renvelin.android.ui.nuevo.auth.RegisterStep4Screen
import mobi.renvelin.android.ui.nuevo.auth.SelectAuthTypeFragment
import mobi.renvelin.android.ui.nuevo.auth.SmsRetrieverUserConsentBroadcast
import mobi.renvelin.android.ui.screens.agreement.AgreementFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.FirebaseUtils
import mobi.renvelin.android.utils.SPManager

class RegisterStep4Fragment : BaseComposeFragment() {

    override val statusBarColor = R.color.mint

    /**
     * Scoped to the activity, so the phone, code and password survive moving between register step
     * fragments in the same activity.
     */
    private val vm: RegisterViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The phone argument is removed after use, so a later onCreateView on this same fragment
        // instance keeps the current phone and progress state instead of resetting them.
        arguments?.getString(ARG_PHONE)?.let {
            vm.phone.value = it
            vm.step4Progress.value = false
            arguments?.remove(ARG_PHONE)
        }

        // The restore flag stays in the arguments, so resetRestore runs on every view creation in
        // restore mode.
        val isRestore = arguments?.getBoolean(ARG_IS_RESTORE) ?: false
        if (isRestore) {
            vm.resetRestore()
        }

        vm.agree1.value = AgreementFragment.terms1
        vm.agree2.value = AgreementFragment.terms2

        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle rather than the fragment, so it is
            // disposed when the view is destroyed, for example while on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val smsCode by vm.smsCode.collectAsState()
                val smsCodeError by vm.smsCodeError.collectAsState()
                val password by vm.password.collectAsState()
                val passwordLength by vm.passwordError.collectAsState()
                val step4Progress by vm.step4Progress.collectAsState()
                // A code received through SMS user consent is stored as given and is not trimmed
                // by cleanCode or cleanCode2.
                SmsRetrieverUserConsentBroadcast { _, code ->
                    vm.smsCode.value = code
                    vm.smsCodeError.value = false
                }
                // On typed input, only digits are kept. DOC auth keeps up to 4 and other types up
                // to 6, so "12-3456" becomes "1234" for DOC and "123456" otherwise.
                RegisterStep4Screen(
                    onBackClick = { popScreens(1) },
                    smsCode = smsCode,
                    onSmsCodeChange = {
                        vm.smsCode.value = if (SelectAuthTypeFragment.authType == AuthType.DOC) it.cleanCode() else it.cleanCode2()
                        vm.smsCodeError.value = false
                    },
                    smsCodeError = smsCodeError,
                    password = password,
                    onPasswordChange = {
                        vm.password.value = it
                        vm.passwordError.value = false
                    },
                    passwordError = passwordLength,
                    onNextClick = {
                        vm.validateStep4(
                            isRestore = isRestore,
                            uuid = getDeviceUUID()
                        )
                    },
                    nextProgress = step4Progress,
                    isRestore = isRestore
                )
            }
        }
    }

    /**
     * Returns the Settings.Secure ANDROID_ID, or null when the fragment has no context, in which
     * case validateStep4 receives a null uuid.
     */
    private fun getDeviceUUID(): String? {
        val context = context ?: return null
        val resolver = context.contentResolver ?: return null

        return Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }
        vm.passwordErrorLd.observe(viewLifecycleOwner) {
            if (it) {
                DialogHelper.createInfoDialog(requireContext(), getString(R.string.warnPassLength))
            }
        }
        vm.step4WrongSmsCode.observe(viewLifecycleOwner) {
            if (it) {
                DialogHelper.createInfoDialog(requireContext(), getString(R.string.error_confirmation_code))
            }
        }
        // Reacts to each emission without reading its value.
        vm.step4Success.observe(viewLifecycleOwner) {
            if (arguments?.getBoolean(ARG_IS_RESTORE) ?: false) {
                getFirebaseToken()
                vm.next()
            } else {
                getFirebaseToken()
                vm.next()
            }
        }
    }

    private fun getFirebaseToken() {
        // Skips the token request when the fragment is not attached to an activity.
        if (activity == null)
            return
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null && !TextUtils.isEmpty(task.result)) {
                    val newToken: String = task.result!!
                    SPManager.putFirebaseToken(newToken)
                    handleFirebaseToken(newToken)
                }
            }
            .addOnFailureListener { e ->
                DebugUtil.log("Firebase", e.message)
                // On failure, navigation still happens, with no token saved.
                handleFirebaseToken(null)
            }
    }

    /**
     * Saves the token only if it is non-blank, then loads the TODAY screen in either case.
     */
    private fun handleFirebaseToken(newToken: String?) {
        newToken?.let {
            if (it.isNotBlank()) {
                FirebaseUtils.saveFbToken(it)
            }
        }
        loadScreen(Screen.TODAY, null)
    }

    companion object {

        const val ARG_PHONE = "phone"
        const val ARG_IS_RESTORE = "restore"

        /**
         * Strips every non-digit and truncates to the first 4 digits, so "a1b2c3d4e5" becomes
         * "1234".
         */
        private fun String.cleanCode(): String {
            val regex = Regex("[^\\d]")
            val code = regex.replace(this, "")
            return if (code.length > 4) code.substring(0, 4) else code
        }

        /**
         * Same as cleanCode but keeps up to 6 digits, so "12 34 56 78" becomes "123456".
         */
        private fun String.cleanCode2(): String {
            val regex = Regex("[^\\d]")
            val code = regex.replace(this, "")
            return if (code.length > 6) code.substring(0, 6) else code
        }

        /**
         * Builds the arguments that onCreateView reads: the phone under ARG_PHONE and the restore
         * flag under ARG_IS_RESTORE, which defaults to registration mode.
         */
        fun createArgs(phone: String, isRestore: Boolean = false): Bundle {
            return Bundle().apply {
                putString(ARG_PHONE, phone)
                putBoolean(ARG_IS_RESTORE, isRestore)
            }
        }
    }
}
