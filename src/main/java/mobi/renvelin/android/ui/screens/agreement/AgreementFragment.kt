/*
 * Shows an agreement on a Compose screen and sends the user's accept choice to AgreementViewModel.
 * The screen is opened in one of two modes: with a parcelable AgreementOption, or in quiz mode
 * with numeric type and value ids. The mode chosen in onCreateView decides which load call, which
 * update call and which back-press path are used. When the view model reports an update result, a
 * confirmation dialog is shown or the screen is popped.
 */
package mobi.renvelin.android.ui.screens.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.agreement.AgreementScreen
import mobi.renvelin.android.ui.screens.agreement.data.AgreementOption
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.utils.QuizManager

class AgreementFragment : BaseComposeFragment() {

    val vm: AgreementViewModel by viewModels()

    var type: AgreementOption? = null
    var typeId = 0
    var valueId = 0
    var isFromNotifications = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This local shadows the field, and the accept lambda captures the local; the field is
        // assigned only when an option was passed.
        val type = requireArguments().getParcelable<AgreementOption>(ARG_TYPE)
        val isQuiz = requireArguments().getBoolean(IS_QUIZ)

        isFromNotifications = requireArguments().getBoolean(IS_FROM_NOTIFICATION)

        // A passed option takes priority over quiz mode; if neither is present, nothing is loaded.
        if (type != null) {
            vm.load(type)
            this.type = type
        } else if (isQuiz) {
            typeId = requireArguments().getInt(ARG_TYP_ID)
            valueId = requireArguments().getInt(ARG_ID)
            vm.load(typeId)
        }

        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle so it is disposed together with the view
            // rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val isLoading = vm.loading.collectAsState()
                val agreement = vm.agreement.collectAsState()
                val isUpdating = vm.updateLoading.collectAsState()
                // The title is wrapped in a div, parsed as HTML and reduced to plain text, with
                // newlines removed and the result trimmed; for example "<b>Terms</b>\n" becomes
                // "Terms". The accept button is shown only in quiz mode.
                AgreementScreen(
                    showAccept = isQuiz,
                    title = HtmlCompat.fromHtml("<div>" + (agreement.value?.agreementTranslation?.title ?: "") + "</div>", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                        .replace("\n", "").trim(),
                    description = agreement.value?.agreementTranslation?.description ?: "",
                    loading = isLoading.value,
                    updateLoading = isUpdating.value,
                    onAccept = { isAgreed ->
                        if (type != null) {
                            vm.updateAgreement(type, isAgreed)
                        } else {
                            vm.updateAgreementId(valueId, isAgreed)
                        }
                    }
                )
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }

        // The emitted Boolean is the update result. It is handled differently depending on whether
        // the screen was opened from a notification.
        vm.updated.observe(viewLifecycleOwner) { success ->
            if (isFromNotifications) {
                if (success) {
                    DialogHelper.createValidationDialog(requireContext(), getString(R.string.quiz_registered)) {
                        popScreens(1)
                    }
                } else {
                    popScreens(1)
                }
            } else {
                if (success) {
                    // On success outside the notification flow, the selected quiz's agreement is
                    // copied into its userAgreement before the dialog is shown.
                    QuizManager.selectedQuiz?.test?.userAgreement = QuizManager.selectedQuiz?.test?.agreement
                    DialogHelper.createValidationDialog(requireContext(), getString(R.string.quiz_registered)) {
                        popScreens(1)
                    }
                } else {
                    // A failure outside the notification flow returns to the TODAY screen instead
                    // of popping one screen.
                    popScreens(Screen.TODAY, false)
                }
            }
        }
    }

    /**
     * Only option mode delegates back handling to the view model; quiz mode goes straight to
     * TODAY.
     */
    override fun handleBackPressed() {
        when {
            type != null -> vm.handleBackPress(type!!)
            else -> popScreens(Screen.TODAY, false)
        }
    }

    companion object {

        const val RESULT_KEY = "agreement_result"
        const val RESULT_KEY_TYPE = "agreement_type"
        const val RESULT_KEY_AGREED = "agreement_agreed"

        private const val ARG_TYPE = "type"
        private const val ARG_TYP_ID = "type_id"
        private const val ARG_ID = "id"
        private const val IS_QUIZ = "quiz"
        private const val IS_FROM_NOTIFICATION = "from_notification"

        var terms1 = false

        var terms2 = false

        /**
         * These args carry no quiz flag, so the screen opens in option mode with the accept button
         * hidden.
         */
        @JvmStatic
        fun createArgs(type: AgreementOption): Bundle =
            bundleOf(ARG_TYPE to type)

        /**
         * Sets the quiz flag. type is passed to vm.load, and id is later used by
         * updateAgreementId.
         */
        @JvmStatic
        fun createQuizArgs(type: Int, id: Int, fromNotifications: Boolean): Bundle =
            bundleOf(ARG_ID to id,
                     ARG_TYP_ID to type,
                     IS_QUIZ to true,
                     IS_FROM_NOTIFICATION to fromNotifications)
    }
}
