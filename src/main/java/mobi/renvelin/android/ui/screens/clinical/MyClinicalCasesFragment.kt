/*
 * Shows the user's clinical cases in a Compose screen hosted by a fragment. The view model is told
 * to load when the view is built, its four case lists are collected as Compose state, and its
 * error stream is observed once the view exists. Tapping a case opens either the edit screen or
 * the agreement screen.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.news.MedicalCaseItem
import mobi.renvelin.android.ui.nuevo.clinical.MyClinicalCasesScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class MyClinicalCasesFragment : BaseComposeFragment() {

  private val vm: MyClinicalCasesViewModel by viewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    vm.load()

    return ComposeView(requireContext()).apply {
      // The composition is disposed with the fragment's view rather than the fragment, so it is
      // released while the fragment stays on the back stack.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
      setContent {
        // Each list is null until its first emission, so the screen must handle null.
        val allCases = vm.allCases.collectAsState(initial = null).value
        val published = vm.published.collectAsState(initial = null).value
        val reviews = vm.reviews.collectAsState(initial = null).value
        val remarks = vm.remarks.collectAsState(initial = null).value

        MyClinicalCasesScreen(
          onBackClick = { popScreens(1) },
          onAddClick = { loadScreen(Screen.NEW_CLINICAL_CASE2, Bundle()) },
          all = allCases,
          published = published,
          reviews = reviews,
          remarks = remarks,
          onItemClick = { item: MedicalCaseItem ->
            if (item.isCanDelited) {
              // Cases flagged as deletable open for editing; all others open the agreement screen.
              loadScreen(Screen.NEW_CLINICAL_CASE2, ClinicalCaseEditFragment.createArgs(item))
            } else {
              loadScreen(Screen.MEDICAL_AGREEMENT, Screen.MEDICAL_AGREEMENT.createBundleArgs(item))
            }
          }
        )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Bound to the view lifecycle, so errors stop being handled once the view is destroyed.
    vm.error.observe(viewLifecycleOwner) { handleException(it) }
  }
}
