/*
 * Shows the first registration step as a Compose screen inside a fragment and shares
 * RegisterViewModel with the host activity, so later steps read the same field values.
 * onCreateView copies any invite code from the arguments, resets the agreement flags and binds the
 * name fields and their error flags to the screen. Each edit stores the new text and clears that
 * field's error flag. onViewCreated then watches the view model's error and step1Success data and
 * picks the next screen when the step is valid.
 */
package mobi.renvelin.android.ui.screens.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.auth.AuthType
import mobi.renvelin.android.ui.nuevo.auth.RegisterStep1Screen
import mobi.renvelin.android.ui.nuevo.auth.SelectAuthTypeFragment
import mobi.renvelin.android.ui.screens.agreement.AgreementFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class RegisterStep1Fragment : BaseComposeFragment() {

    override val statusBarColor = R.color.mint

    /**
     * Scoped to the activity, so the entered values and flags outlive this fragment while the user
     * moves between steps.
     */
    val vm: RegisterViewModel by activityViewModels()

    @SuppressLint("UnrememberedMutableState", "StateFlowValueCalledInComposition")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The argument is removed once it has been copied, so a rebuilt view does not overwrite an
        // invite code the user has since edited.
        arguments?.getString("args_invite_code")?.let {
            vm.inviteCode.value = it
            arguments?.remove("args_invite_code")
        }

        // These shared flags on AgreementFragment are set back to false every time this view is
        // built.
        AgreementFragment.terms1 = false
        AgreementFragment.terms2 = false

        return ComposeView(requireContext()).also {
            // Disposal follows the view's lifecycle, not the fragment's, because a fragment on the
            // back stack can outlive its view.
            it.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            it.setContent {

                val firstName = vm.firstName.collectAsState()

                val firstNameError by vm.firstNameError.collectAsState()

                val middleName = vm.middleName.collectAsState()

                val middleNameError by vm.middleNameError.collectAsState()

                val lastName by vm.lastName.collectAsState()

                val lastNameError by vm.lastNameError.collectAsState()

                val inviteCode by vm.inviteCode.collectAsState()

                RegisterStep1Screen(
                    onBackClick = { popScreens(1) },
                    firstName = firstName.value,
                    onFirstNameChange = {
                        vm.firstName.value = it
                        vm.firstNameError.value = false
                    },
                    firstNameError = firstNameError,
                    middleName = middleName.value,
                    onMiddleNameChange = {
                        vm.middleName.value = it
                        vm.middleNameError.value = false
                    },
                    middleNameError = middleNameError,
                    inviteCode = inviteCode,
                    inviteCodeChanged = {
                        vm.inviteCode.value = it
                    },
                    lastName = lastName,
                    onLastNameChange = {
                        vm.lastName.value = it
                        vm.lastNameError.value = false
                    },
                    lastNameError = lastNameError,
                    onNextClick = { vm.validateStep1() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vm) {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so rebuilding the view does not stack duplicates.
            error.observe(viewLifecycleOwner) {
                handleException(it)
            }
            step1Success.observe(viewLifecycleOwner) {
                // A false value does nothing, and only true navigates.
                if (it) {
                    // With AuthType.DOC the flow goes to step 2. Any other type skips it and goes
                    // to step 3.
                    if (SelectAuthTypeFragment.authType == AuthType.DOC) {
                        loadScreen(Screen.REGISTER_STEP_2)
                    } else {
                        loadScreen(Screen.REGISTER_STEP_3)
                    }
                }
            }
        }
    }
}
