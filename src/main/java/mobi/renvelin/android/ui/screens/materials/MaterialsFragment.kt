/*
 * Shows a searchable Compose list of materials sorted by product name and routes taps to a tabbed
 * material screen or an info screen. The view model supplies the material flow and a search state
 * that the screen writes back into. Errors arrive through a separate observable, subscribed once
 * the view exists.
 */
package mobi.renvelin.android.ui.screens.materials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.materials.MaterialsScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.viewmodel.MaterialViewModel

class MaterialsFragment : BaseComposeFragment() {

    private val vm: MaterialViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle, not the fragment's, so the composition is
            // dropped when the view is destroyed even if the fragment remains.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                // Starts at null, so the screen gets a null list, not an empty one, until the flow
                // first emits.
                val materials by vm.materialsFlow.collectAsState(initial = null)
                val search by vm.search.collectAsState()
                MaterialsScreen(
                    title = stringResource(id = R.string.materials),
                    list = materials?.sortedBy { it.product.name },
                    onClick = { material ->
                        material.count.let { count ->
                            // Open the first tab that has any content
                            val tab =
                                if (count.testCount > 0) TEST_PAGE_POS
                                else if (count.presentationCount > 0) PRESENTATION_PAGE_POS
                                else if (count.videoCount > 0) VIDEO_PAGE_POS
                                else null

                            // The tab is null when all three counts are zero, so tapping such a
                            // material opens nothing. Example: test 0, presentation 3, video 5
                            // picks position 1. Inside run, this is that tab index.
                            tab?.run {
                                loadScreen(
                                    Screen.MATERIAL_TAB,
                                    Screen.MATERIAL_TAB.createBundleArgs(
                                        material.productId.toLong(),
                                        material.materialId.toLong(),
                                        material.name,
                                        material.getDrugIdsString(),
                                        this,
                                    )
                                )
                            }
                        }
                    },
                    onInfoClick = { series ->
                        loadScreen(
                            Screen.MATERIAL_INFO,
                            Screen.MATERIAL_INFO.createBundleArgs(series.materialId.toLong(), series.name)
                        )
                    },
                    search = search,
                    onSearchChange = { vm.search.value = it },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the view lifecycle so observation stops with the view and restarts on recreation.
        vm.error.observe(viewLifecycleOwner) { handleException(it) }
    }


    companion object {
        /**
         * Tab indices, checked in this order to choose the first non-empty tab.
         */
        const val TEST_PAGE_POS = 0
        const val PRESENTATION_PAGE_POS = 1
        const val VIDEO_PAGE_POS = 2
    }
}
