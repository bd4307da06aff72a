/*
 * Runs the second registration step, where a Compose screen shows the specialization, work place
 * and invite code stored in an activity-scoped RegisterViewModel. Tapping a field opens a picker
 * screen, and the picker returns its choice as a fragment result. The listeners registered in
 * onCreate write that choice into the view model and clear the matching error flag, which
 * recomposes the screen. The next button calls validateStep2, and the observed step2Success value
 * moves on to step 3.
 */
package mobi.renvelin.android.ui.screens.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.MedicalInstitution
import mobi.renvelin.android.model.entities.SpecializationTranslate
import mobi.renvelin.android.ui.nuevo.auth.RegisterStep2Screen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class RegisterStep2Fragment : BaseComposeFragment() {

    override val statusBarColor: Int = R.color.mint

    /**
     * activityViewModels shares one instance across the activity's fragments, so entered values
     * survive trips to the picker screens and back.
     */
    val vm: RegisterViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view lifecycle rather than the fragment, because the
            // fragment can outlive its view while on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val specialization = vm.specialization.collectAsState().value
                val specializationError = vm.specializationError.collectAsState().value
                val workPlace = vm.workPlace.collectAsState().value
                val workPlaceError = vm.workPlaceError.collectAsState().value
                val inviteCode = vm.inviteCode.collectAsState().value
                // The work place label uses the translated name first, then the plain name, and
                // shows an empty string when nothing is chosen.
                RegisterStep2Screen(
                    onBackClick = { popScreens(1) },
                    specialization = specialization?.name ?: "",
                    onSpecializationClick = { loadScreen(Screen.SPECIALIZATIONS) },
                    specializationError = specializationError,
                    workPlace = workPlace?.medicalTranslation?.name ?: workPlace?.name ?: "",
                    onWorkPlaceClick =  { loadScreen(Screen.MED_INSTITUTES_MAP) },
                    workPlaceError = workPlaceError,
                    inviteCode = inviteCode,
                    onInviteCodeChange = { vm.inviteCode.value = it },
                    inviteCodeError = false,
                    onNextClick = { vm.validateStep2() }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate so a result sent while the picker is on top
        // reaches this fragment once it is started again. A null result still replaces the current
        // value but leaves the error flag as it was.
        setFragmentResultListener("spec_result") { requestKey, bundle ->
            if (requestKey == "spec_result") {
                val result = bundle.getParcelable<SpecializationTranslate>("args_specialization")
                vm.specialization.value = result
                if (result != null) vm.specializationError.value = false
            }
        }

        setFragmentResultListener("med_inst_result") { requestKey, bundle ->
            if (requestKey == "med_inst_result") {
                val result = bundle.getParcelable<MedicalInstitution>("args_med_institute")
                vm.workPlace.value = result
                if (result != null) vm.workPlaceError.value = false
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed.
        vm.error.observe(viewLifecycleOwner) { handleException(it) }

        vm.step2Success.observe(viewLifecycleOwner) {
            // A false value keeps the user on this screen.
            if (it) {
                loadScreen(Screen.REGISTER_STEP_3)
            }
        }
    }
}
