/*
 * Renders a 140 dp rounded, clickable tile for a clinical case image. With no image it shows the
 * uppercased label over a centred placeholder drawable; otherwise it shows a bitmap loaded in the
 * background. A coroutine on the IO dispatcher, keyed on the image string, fills remembered state:
 * strings starting with "http" are fetched through ImageUploader2, and anything else is decoded
 * from a file in two passes and passed through ImageUploader2.rotateImage. Assigning that state
 * recomposes the tile with the decoded bitmap, and a preview stacks the empty and image cases.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.screens.calendar.ImageUploader2

@Composable
fun MyClinicalCaseImage(text: String, image: String?, placeholderImageRes: Int, onClick: () -> Unit) {
    // Holds the decoded bitmap across recompositions; it starts null and only the effect below
    // assigns it.
    val bmp = remember{ mutableStateOf<Bitmap?>(null)}
    // Keyed on image, so a new path or URL cancels the running load and starts another, while an
    // unchanged value keeps the current one.
    LaunchedEffect(image){
        launch(Dispatchers.IO) {
            // A null image leaves the state at null.
            if(image != null) {
                bmp.value = if (image.startsWith("http")) {
                    ImageUploader2.getBitmapFromURL(image)!!
                } else {
                    // First pass reads only the bounds to pick a sample size for the real decode
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    var imageBitmap =
                        BitmapFactory.decodeFile(image, options)
                    // The sample size is computed from the bounds just measured against a 1000 by
                    // 1000 target, so the second decode does not load the file at full size.
                    options.inSampleSize =
                        ImageUploader2.calculateInSampleSize(options, 1000, 1000)
                    options.inJustDecodeBounds = false
                    imageBitmap =
                        BitmapFactory.decodeFile(image, options)
                    // The value returned by ImageUploader2.rotateImage replaces the sampled bitmap
                    // and becomes the state value.
                    imageBitmap = ImageUploader2.rotateImage(image, imageBitmap)
                    imageBitmap
                }
            }
        }
    }

    // The background and the clip use the same 6 dp shape, so the click ripple and the content
    // stay inside the rounded corners.
    Box(modifier = Modifier
        .size(140.dp)
        .background(RenvelinTheme.colors.mintLight, RoundedCornerShape(6.dp))
        .clip(RoundedCornerShape(6.dp))
        .clickable(onClick = onClick),
    contentAlignment = Alignment.TopStart) {
        // A null or empty image shows the label and placeholder instead of the bitmap view.
        if(image.isNullOrEmpty()){
            Text(text = text.uppercase(),
                modifier = Modifier.padding(top = 8.dp, start = 6.dp, end = 6.dp),
            style = RenvelinTheme.styles.homeMore)
            Image(painter =painterResource(placeholderImageRes), contentDescription = null, modifier = Modifier.align(Alignment.Center))
        } else {
            // Reading bmp.value here makes this composable recompose once the background load
            // assigns the bitmap; until then the painter receives null.
            val imageZero = bmp.value
            val painter = rememberImagePainter(imageZero) {
                crossfade(true)
                placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
            }
            Image(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .defaultMinSize(20.dp, 20.dp)
                    .size(140.dp, 140.dp)
                    .clip(RoundedCornerShape(6.dp))
            )
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
private fun MyClinicalCaseImagePreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        MyClinicalCaseImage("null", null, R.drawable.ic_clin_case_main_image, {})
        Spacer(modifier = Modifier.height(8.dp))
        MyClinicalCaseImage("null", null, R.drawable.ic_clin_case_image_add, {})
        Spacer(modifier = Modifier.height(8.dp))
        // Passing "a" exercises the bitmap branch.
        MyClinicalCaseImage("null", "a", R.drawable.ic_clin_case_image_add, {})
    }
}
