/*
 * Builds the whole screen in Compose from two arguments, an image model and a list position. The
 * caption is edited in remembered state. On OK the caption is written into the image object, the
 * image goes back with the unchanged position as a fragment result, and the screen pops. Back pops
 * without sending a result.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import coil.compose.rememberImagePainter
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.medicalCase.ClinicalImgModel
import mobi.renvelin.android.ui.nuevo.tools.MBTextField
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

/**
 * One image of a clinical case with its caption. Saving hands the image and its position back to
 * ClinicalCaseEditFragment under "reqKey"; position -1 adds a new image.
 */
class FragmentImageComments : BaseComposeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without an image argument an empty model is used, so the screen still opens and shows an
        // empty caption.
        val image = arguments?.getParcelable<ClinicalImgModel>(ARG_IMAGE) ?: ClinicalImgModel("", "")
        // The position is -1 both when there are no arguments and when the position key is
        // missing.
        val position = arguments?.getInt(ARG_POSITION, -1) ?: -1
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view lifecycle ends, not the fragment's, so it
            // is built again with each new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The caption starts from the image's comment, or empty if that is null. It lives
                // only in this composition, so an edit that has not been confirmed is lost when
                // the view is recreated.
                var comment by remember { mutableStateOf(image.comment ?: "") }
                RenvelinBaseHeaderLayout(
                    title = stringResource(R.string.image_comments_title),
                    onBackClick = { popScreens(1) }
                ) {
                    // The image is loaded from fileByPath and scaled to fit within the full width
                    // and a height of 300 dp, keeping its proportions.
                    Image(
                        painter = rememberImagePainter(image.fileByPath),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.fillMaxWidth().height(300.dp)
                    )
                    MBTextField(
                        hint = stringResource(R.string.image_comments_hint),
                        value = comment,
                        onValueChange = { comment = it },
                        maxLines = 4,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // The caption is stored on the image and the result is set before the screen
                    // pops, so the caller receives the edited text.
                    RenvelinButton(
                        text = stringResource(R.string.ok),
                        onClick = {
                            image.comment = comment
                            setFragmentResult(RESULT_KEY, bundleOf(ARG_RESULT_IMAGE to image, ARG_POSITION to position))
                            popScreens(1)
                        },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp).height(46.dp)
                    )
                }
            }
        }
    }

    /**
     * The result bundle uses the key "arg_image_lable" for the image and reuses the position key,
     * so the caller reads both of them under "reqKey".
     */
    companion object {
        private const val ARG_IMAGE = "arg_image_uri"
        private const val ARG_POSITION = "arg_image_lable_position"
        private const val ARG_RESULT_IMAGE = "arg_image_lable"
        private const val RESULT_KEY = "reqKey"
    }
}
