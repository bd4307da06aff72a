/*
 * Shows the details of one prescription in a Compose screen. The PharmCaseItem to show travels in
 * the fragment arguments. Callers build the bundle with a companion createArgs overload, and
 * onCreateView reads the item back under the same key to fill PrescriptionDetailsScreen.
 */
package mobi.renvelin.android.ui.screens.prescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import mobi.renvelin.android.model.entities.pharm.PharmCaseItem
import mobi.renvelin.android.ui.nuevo.lpu.PrescriptionDetailsScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class PrescriptionFragment : BaseComposeFragment() {

    companion object {
        private const val ARG_ADVICE_ID = "advice_id"
        private const val ARG_ADVICE = "advice"

        fun createArgs(id: Int) = Bundle().also { it.putInt(ARG_ADVICE_ID, id) }
        /**
         * This is the overload whose key onCreateView reads, so a caller must use it for the
         * screen to open.
         */
        fun createArgs(item: PharmCaseItem) = Bundle().also { it.putParcelable(ARG_ADVICE, item) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws a NullPointerException when the arguments hold no item under ARG_ADVICE, so the
        // screen must be opened with createArgs(PharmCaseItem).
        val adviceItem: PharmCaseItem = requireArguments().getParcelable(ARG_ADVICE)!!
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle ends, so each recreated view gets a
            // fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Back clicks pop one screen. A missing institution or translation gives an empty
                // name or address, not null.
                PrescriptionDetailsScreen(
                    onBackClick = {
                        popScreens(1)
                    },
                    date = adviceItem.date,
                    lpu = adviceItem.medicalInstitution?.medicalTranslation?.name ?:"",
                    address = adviceItem.medicalInstitution?.medicalTranslation?.address?:"",
                    notes = adviceItem.description,
                    items = adviceItem.drugs
                )
            }
        }
    }
}
