/*
 * Shows one agreement on a Compose screen. The fragment reads an AgreementOption from its
 * arguments and asks the view model to load it. It then renders the view model's loading flag and
 * agreement as they change. View-model errors go to the base fragment's exception handling.
 */
package mobi.renvelin.android.ui.screens.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import mobi.renvelin.android.ui.nuevo.agreement.AgreementViewScreen
import mobi.renvelin.android.ui.screens.agreement.data.AgreementOption
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class AgreementViewFragment: BaseComposeFragment() {

    companion object {
         private const val ARG_TYPE = "type"
         const val RESULT_KEY = "agreement_result"
         @JvmStatic
         fun createArgs(type: AgreementOption) = Bundle().apply {
             putParcelable(ARG_TYPE, type)
         }
    }

    private val vm: AgreementViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val type: AgreementOption = requireArguments().getParcelable(ARG_TYPE)!!
        // The load is requested again on each view creation, including on return from the back
        // stack.
        vm.load(type)
        return ComposeView(requireContext()).apply {
            // The composition ends with the view, even while the fragment stays alive on the back
            // stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                val loading by vm.loading.collectAsState()
                val agreement by vm.agreement.collectAsState()
                // The title is parsed as HTML and flattened to one trimmed line, so "<b>Terms</b>"
                // becomes "Terms", and a missing agreement gives an empty title.
                AgreementViewScreen(
                    title =  HtmlCompat
                        .fromHtml("<div>${agreement?.agreementTranslation?.title ?: ""}</div>", 0).toString().replace("\n", "").trim(),
                    description = agreement?.agreementTranslation?.description ?: "",
                    loading = loading,
                    onBackClick = {
                        popScreens(1)
                    }
                )

            }
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to the view lifecycle avoids stacking observers when the view is recreated.
        vm.error.observe(viewLifecycleOwner) { err -> handleException(err) }
    }

}
