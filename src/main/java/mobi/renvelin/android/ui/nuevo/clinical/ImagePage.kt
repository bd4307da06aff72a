/*
 * Draws one pager page: the image at the given index, loaded by Coil from its file path with a
 * crossfade and a placeholder drawable from DataBindingAdapters.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.PagerScope
import mobi.renvelin.android.model.entities.medicalCase.ClinicalImgModel
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters

private class ImagePage(private val images: List<ClinicalImgModel>) {

    /**
     * images[page] throws when page is not below images.size, so the pager must show no more pages
     * than there are images.
     */
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Fit scales the whole image, uncropped, into a box 1.36 times wider than tall, for
        // example 136 by 100.
        Image(
            rememberImagePainter(
                data = images[page].fileByPath,
                builder = {
                    crossfade(true)
                    placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
                },
            ),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.aspectRatio(1.36f)
        )
    }
}
