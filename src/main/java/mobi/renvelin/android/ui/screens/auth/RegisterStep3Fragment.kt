/*
 * Runs the third registration step: a Compose screen for entering a phone number and switching two
 * agreements on or off. It is bound to a RegisterViewModel scoped to the activity. Input callbacks
 * write straight into the view model's state, and "next" only asks it to validate. The results
 * come back through the LiveData observers set up in onViewCreated, which move on to step four,
 * warn about the terms, or offer password recovery.
 */
package mobi.renvelin.android.ui.screens.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels

import beta.framework.android.ui.dialogs.manager.DialogsManager

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.auth.RegisterStep3Screen
import mobi.renvelin.android.ui.screens.agreement.AgreementFragment
import mobi.renvelin.android.ui.screens.agreement.data.AgreementType
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.MGeneralUtils

class RegisterStep3Fragment : BaseComposeFragment() {

    /**
     * Scoped to the host activity, so fragments of that activity asking for RegisterViewModel
     * share this instance, and entered values outlive this fragment.
     */
    private val vm: RegisterViewModel by activityViewModels()
    override val statusBarColor: Int = R.color.mint

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle rather than the fragment, so the composition and
            // its collectors end when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val phone by vm.phone.collectAsState()
                val phoneError by vm.phoneError.collectAsState()
                // Feeds the next button's progress state while validation runs.
                val puk by vm.step3Progress.collectAsState()
                // Editing the phone clears phoneError, and flipping a switch clears isAgreeError.
                // Switch id 0 sets agree1 and any other id sets agree2. Terms id 1 opens the
                // personal-data agreement and any other id opens the general one.
                RegisterStep3Screen(
                    onBackClick = { popScreens(1) },
                    phone = phone,
                    onPhoneChange = { vm.phone.value = it
                        vm.phoneError.value = false },
                    phoneError = phoneError,
                    onNextClick = { vm.validateStep3() },
                    nextProgress = puk,
                    agreeError = vm.isAgreeError.value,
                    agree1 = vm.agree1.value,
                    agree2 = vm.agree2.value,
                    onSwitchClick = { id: Int, it: Boolean ->
                        vm.isAgreeError.value = false
                        if (id == 0)
                            vm.agree1.value = it
                        else
                            vm.agree2.value = it
                    },
                    onTermsClick = { id: Int ->
                        if (id == 1)
                            loadScreen(Screen.AGREEMENT_ACCEPT, AgreementFragment.createArgs(AgreementType.PERSONAL_DATA.type))
                        else
                            loadScreen(Screen.AGREEMENT_ACCEPT, AgreementFragment.createArgs(AgreementType.GENERAL.type))
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.error.observe(viewLifecycleOwner) { handleException(it) }
        vm.step3Success.observe(viewLifecycleOwner) {
            // A null value is ignored. A message is shown as a toast before moving to step four.
            if (it != null) {
                MGeneralUtils.showToast(it)
                loadScreen((Screen.REGISTER_STEP_4))
            }
        }
        vm.agreeError.observe(viewLifecycleOwner) {
            if (it) DialogHelper.createInfoDialog(
                requireContext(),
                getString(R.string.warn_terms)
            )
        }
        vm.step3NumberAlreadyUsed.observe(viewLifecycleOwner){
            DialogsManager.showDialog(requireContext(),
                R.string.error_phone_in_use,
                null,
                R.string.btn_no,
                R.string.btn_yes,
                null) {
                    // Reads the phone when the callback runs, so the recovery screen gets the
                    // number as currently entered.
                    loadScreen(Screen.FORGOT_PASSWORD, ForgotPasswordFragment.createArgs(vm.phone.value))
                }
        }
    }
}
