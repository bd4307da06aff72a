/*
 * Shows one clinical case article in a Compose screen hosted by this fragment. The fragment reads
 * a content id from its arguments and asks the view model to load it. It then flattens the loaded
 * case into plain values for ClinicalViewScreen, using empty strings, empty lists or zero for any
 * missing part. Taps on like, comments or an image either call the view model or open another
 * screen through loadScreen. View model errors are passed to handleException once the view exists.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.clinical.ClinicalViewScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

class ClinicalCaseFragment : BaseComposeFragment() {

    companion object {
        /**
         * Key under which createArgs stores the id and onCreateView reads it back.
         */
        const val ARG_CONTENT_ID = "user_news_content_id"

        fun createArgs(id: Int) = Bundle().apply {
            putInt(ARG_CONTENT_ID, id)
        }
    }

    val vm: ClinicalCaseViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // If the argument is absent, -1 is read and still passed to load.
        val contentId = requireArguments().getInt(ARG_CONTENT_ID, -1)

        // Runs on every view creation, so returning to this fragment from the back stack loads the
        // case again.
        vm.load(contentId)

        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle rather than the fragment's, so the composition
            // goes away together with the ComposeView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The initial value of true keeps the loading state shown until the LiveData first
                // emits.
                val loadProgress by vm.loadProgress.observeAsState(true)
                val case by vm.case.collectAsState()

                val isLikeProgress by vm.likeProgress.collectAsState(false)

                val clinicalCase = case?.newsArticle?.newsClinicalCase

                val images = clinicalCase?.newsClinicalCaseImages ?: listOf()
                val data = case?.newsArticle?.data ?: ""
                val title = clinicalCase?.title ?: ""
                val description = clinicalCase?.description ?: ""
                val icods = clinicalCase?.newsClinicalCaseIcods ?: listOf()
                val drugs = clinicalCase?.newsClinicalCaseDrugs ?: listOf()

                val likes = case?.newsArticle?.like ?: 0
                val commentsCount = (case?.newsArticle?.commentsCount ?: 0)
                // The server flag is an integer, and only 1 counts as liked; a null case, 0 or any
                // other number gives false.
                val isLiked = (case?.newsArticle?.liked ?: 0) == 1
                // Any nonzero count lights the comment control; for example, 3 comments gives
                // true.
                val hasComments = commentsCount != 0

                // Both gallery lists are mapped from the same images list, so position indexes the
                // matching image and caption.
                ClinicalViewScreen(
                    onBackClick = {
                        popScreens(1)
                    },
                    images = images,
                    date = data,
                    title = title,
                    description = description,
                    diseases = icods,
                    drugs = drugs,

                    loading = loadProgress,
                    likes = likes,
                    comments = commentsCount,
                    likeActive = isLiked,
                    commentActive = hasComments,
                    onLikeClick = { vm.like(case!!.id, case!!.newsArticle!!.id) },
                    onCommentClick = {
                        loadScreen(
                            Screen.NEWS_COMMENTS,
                            Screen.NEWS_COMMENTS.createBundleArgs(
                                case!!.newsArticle!!.id,
                                clinicalCase!!.title
                            )
                        )
                    },

                    likeProgress = isLikeProgress,

                    onImageClick = { position ->
                        loadScreen(
                            Screen.MATERIAL_GALLERY,
                            Screen.MATERIAL_GALLERY.createBundleArgs(
                                images.map { it.image },
                                images.map { it.comment },
                                clinicalCase!!.title,
                                position
                            )
                        )
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        vm.error.observe(viewLifecycleOwner) {
            handleException(it)
        }
    }
}
