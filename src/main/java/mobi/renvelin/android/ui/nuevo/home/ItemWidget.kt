/*
 * Renders a home-screen card with a text column on the left and a square remote image on the
 * right. The column shows a title, an HTML description flattened to plain text, and a round button
 * that calls the caller's onClick. The image is loaded through the ambient Coil image loader, with
 * a circular placeholder and a crossfade. A preview feeds it long repeated strings to show
 * truncation.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.drawColoredShadow
import mobi.renvelin.android.ui.nuevo.tools.RenvelinRoundButton

@Composable
fun ItemWidget(title: String, description: String, url: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(6.dp)
    // Top padding is zero, so stacked cards are separated only by each card's 16dp bottom padding.
    val modifier = Modifier.padding(
        top = 0.dp,
        start = 16.dp,
        end = 16.dp,
        bottom = 16.dp
    )
    // The custom coloured shadow and the Card's 4dp elevation are both applied.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .drawColoredShadow(RenvelinColors.shadow, 0.3f, shadowRadius = 10.dp, offsetY = 2.dp),
        shape = shape,
        elevation = 4.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the column all the width the 120dp image leaves. Its fixed 120dp
            // height matches the image, so SpaceBetween pins the title to the top and the button
            // to the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(120.dp)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    style = RenvelinTheme.styles.widgetTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // toString keeps the parsed text but drops span styling, so markup such as bold is
                // lost. The parsing is redone on every recomposition.
                val descriptionText = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                Text(
                    text = descriptionText,
                    style = RenvelinTheme.styles.homeSmallGrey,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                RenvelinRoundButton(titleResId = R.string.home_widget_view, onClick = onClick)
            }
            val circularDrawable = DataBindingAdapters.getCircularDrawable(LocalContext.current)
            // The painter is remembered across recompositions. The placeholder shows until the url
            // finishes loading.
            val painter = rememberImagePainter(
                data = url,
                imageLoader = LocalImageLoader.current,
                builder = {
                    this.crossfade(true)
                    this.placeholder(circularDrawable)
                }
            )
            // Crop fills the 120dp square and trims whatever of a non-square image overflows it.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Preview
@Composable
private fun ItemWidgetPreview() {
    // "Title " repeated 20 times gives 120 characters, which is more than two lines at card width,
    // so the ellipsis appears.
    ItemWidget(
        title = "Title ".repeat(20),
        description = "description ".repeat(10),
        url = "https://images.example/img/remote/sample-1920w.jpg",
        onClick = {},
    )
}
