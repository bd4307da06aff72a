/*
 * Draws square home-screen thumbnails clipped to 4dp rounded corners, either from a bundled
 * drawable or from a URL loaded through Coil. The URL variant builds an image request with
 * crossfade and a placeholder, using the image loader provided by the composition. Two previews
 * render each variant.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters

@Composable
fun HomeRoundedCornersImageAsset(@DrawableRes resId: Int, size: Dp = 64.dp) {
    Image(
        painter = painterResource(id = resId),
        contentDescription = null,
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(4.dp))
    )
}

@Composable
fun HomeRoundedCornersImageUrl(url: String?) {
    // A null url is replaced so the request builder always receives non-null data.
    val imageUrl = url ?: ""
    // Taken from the composition, so any loader provided higher in the tree is the one used.
    val imageLoader = LocalImageLoader.current
    val painter = rememberImagePainter(
        request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
            .build(),
        imageLoader = imageLoader,
    )
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(64.dp, 64.dp)
            .clip(RoundedCornerShape(4.dp))
    )
}

@Preview
@Composable
private fun HomeRoundedCornersImageUrlPreview() {
    HomeRoundedCornersImageUrl(url = "https://images.example/img/remote/sample-1920w.jpg")
}

@Preview
@Composable
private fun HomeRoundedCornersImageAssetPreview() {
    HomeRoundedCornersImageAsset(R.drawable.ic_home_play_game)
}
