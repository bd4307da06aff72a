/*
 * Builds a Compose screen whose tabs list the tests, presentations, videos and clinical cases for
 * one product, then routes each item tap to a detail screen. Fragment arguments supply the ids and
 * title, and the repository supplies presentations, videos and tests as LiveData. Tests pass
 * through two combine stages: the first attaches material-bound tests to their videos, and the
 * second drops tests that share a content target with a presentation. The Compose content observes
 * these streams and the view model's paged cases, and the view model's error stream is observed
 * once the view exists.
 */
package mobi.renvelin.android.ui.screens.materials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.combine
import mobi.renvelin.android.constants.material.MaterialType
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.materials.Test
import mobi.renvelin.android.repository.MaterialLocalRepository
import mobi.renvelin.android.ui.nuevo.materials.MaterialTabsScreen
import mobi.renvelin.android.ui.screens.clinical.ClinicalCaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.viewmodel.MaterialViewModel

class MaterialTabsFragment : BaseComposeFragment() {

    /**
     * Scoped to this fragment, so the same instance serves both onCreateView and onViewCreated.
     */
    private val vm: MaterialViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val productId = arguments?.getLong("product_title") ?: 0L
        val materialId = arguments?.getLong("material_id") ?: 0L
        val materialTitle = arguments?.getString("material_title")
        // Null only when there are no arguments; a missing key gives 0, and null falls back to
        // page 0 further down.
        val toPage = arguments?.getInt("start_vp_position")
        // Null when the key is absent; getMaterialCases then receives an empty string.
        val drugIds = arguments?.getString("material_drug_ids", null)

        val presentations = MaterialLocalRepository.getInstance().getPresentations(productId)
        val videos = MaterialLocalRepository.getInstance().getVideos(productId)

        val tests = MaterialLocalRepository.getInstance().getTests(productId)

        // Tests bound to a material are attached to the matching video; only unbound tests are kept
        val testsWithVideos = tests.asFlow().combine(videos.asFlow()) { testsList, videosList ->
            val testsWithoutVideos: ArrayList<Test> = ArrayList()
            val tmpHashedTests: HashMap<Int, Test> = HashMap()
            for (test in testsList) {
                if (test.material_id == null) {
                    testsWithoutVideos.add(test)
                }else{
                    // If two tests share a material_id, the later one overwrites the earlier one,
                    // so each video gets at most one test.
                    tmpHashedTests[test.material_id!!] = test
                }
            }

            if(tmpHashedTests.isNotEmpty()) {
                for (video in videosList) {
                    if (tmpHashedTests.containsKey(video.id)) {
                        // Replaces any tests already on the video rather than appending, so a
                        // rerun of this block does not stack duplicates.
                        video.tests = ArrayList()
                        video.tests!!.add(tmpHashedTests[video.id])
                    }
                }
            }

            testsWithoutVideos
        }

        // testsList here is the testsWithoutVideos list from the first stage, so removeAll below
        // changes that list in place before it is copied.
        val testsFullList = testsWithVideos.combine(presentations.asFlow()) { testsList, presentations ->

            val tempList: MutableList<Test> = testsList

            val testsList = ArrayList<Test>()
            for (presentation in presentations) {
                // For example, with presentations targeting 5 and tests targeting 5 and 7, only
                // the test targeting 7 stays.
                tempList.removeAll { t -> t.content_target_id == presentation.content_target_id }
            }
            testsList.addAll(tempList)

            //removing presentation from tests
            //show tests that not included presentations
            testsList
        }

        val materialCases = vm.getMaterialCases(drugIds?: "")

        val ctx = requireContext()

        return ComposeView(ctx).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not the
            // fragment's own, so a recreated view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val observedPresentations = presentations.observeAsState()
                // Stays null until both combine stages have emitted, which happens once tests,
                // videos and presentations all have values.
                val observedTests = testsFullList.collectAsState(null)
                val observedVideos = videos.observeAsState()
                val clinicalCases = materialCases.collectAsLazyPagingItems()
                // The Long ids are narrowed with toInt for the detail arguments, while the info
                // screen receives materialId as a Long.
                MaterialTabsScreen(
                    materialTitle?: "",
                    {popScreens(1)},
                    observedTests.value,
                    { test ->
                        loadScreen(
                            Screen.MATERIAL_DETAILS,
                            Screen.MATERIAL_DETAILS.createBundleArgs(
                                productId.toInt(),
                                materialId.toInt(),
                                MaterialType.TEST,
                                materialTitle,
                                test.id
                            )
                        )
                    },
                    observedPresentations.value,
                    { presentation ->
                        loadScreen(
                            Screen.MATERIAL_DETAILS,
                            Screen.MATERIAL_DETAILS.createBundleArgs(
                                productId.toInt(),
                                materialId.toInt(),
                                MaterialType.PRESENTATION,
                                materialTitle,
                                presentation.id
                            )
                        )
                    },
                    observedVideos.value,
                    { video ->
                        loadScreen(
                            Screen.MATERIAL_DETAILS,
                            Screen.MATERIAL_DETAILS.createBundleArgs(
                                productId.toInt(),
                                materialId.toInt(),
                                MaterialType.VIDEO,
                                materialTitle,
                                video.id
                            )
                        )
                    },
                    clinicalCases,
                    { item ->
                        loadScreen(
                            Screen.CLINICAL_ITEM,
                            ClinicalCaseFragment.createArgs(item.id)
                        )
                    },
                    {loadScreen(Screen.MATERIAL_INFO, Screen.MATERIAL_INFO.createBundleArgs(materialId, materialTitle))},
                    toPage?: 0
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and is not added
        // twice when the view is recreated.
        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }
    }
}
