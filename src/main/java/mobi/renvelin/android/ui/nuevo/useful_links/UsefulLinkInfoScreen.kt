/*
 * Shows a detail screen for one useful link: a header with the title and a back action wraps a
 * scrolling column holding an image loaded by Coil from the image string, the title, the
 * description and a button. Data flows one way from the parameters into the layout, and the screen
 * keeps no state of its own beyond the scroll position. Both callbacks pass straight through,
 * onBackClick to the header layout and onGoto to the button.
 */
package mobi.renvelin.android.ui.nuevo.useful_links

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton

@Composable
fun UsefulLinkInfoScreen(
    title: String,
    description: String,
    image: String,
    onBackClick: () -> Unit,
    onGoto: () -> Unit
) {
    RenvelinBaseHeaderLayout(
        title = title,
        onBackClick = onBackClick
    ) {
        // The column scrolls vertically, so an image or description taller than the space given
        // stays reachable instead of being clipped.
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A circular placeholder drawable shows while the request loads, then the image
            // crossfades in. FillWidth scales it to the padded width while keeping its aspect
            // ratio. The default minimum size keeps a small 10 by 20 dp box while the image has no
            // size yet.
            Image(
                painter = rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(image)
                        .crossfade(true)
                        .placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .defaultMinSize(minWidth = 10.dp, minHeight = 20.dp),
                contentScale = ContentScale.FillWidth,
            )

            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = RenvelinTheme.styles.usefulLinksItemTitle
            )

            Text(
                text = description,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    style = RenvelinTheme.styles.usefulLinksItemDescription
            )

            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            Spacer(
                modifier = Modifier
                    .height(30.dp)
            )

            // remember keyed on onGoto builds a new click wrapper only when the caller passes a
            // different onGoto. The button is centred even though the column aligns its other
            // children to the start, and it is at least 156 dp wide.
            RenvelinButton(
                text = stringResource(R.string.useful_link_goto),
                onClick = remember(onGoto) { { onGoto() } },
                enabled = true,
                modifier = Modifier
                    .widthIn(min = 156.dp)
                    .align(Alignment.CenterHorizontally)
            )

            // Leaves a 30 dp gap below the button, the same as the gap above it.
            Spacer(
                modifier = Modifier
                    .height(30.dp)
            )
        }
    }
}

/**
 * Renders the screen in the IDE with sample text and no-op callbacks, inside a full device frame
 * with system bars.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun UsefulLinkScreenPreview() {
    UsefulLinkInfoScreen(
        title = "Title",
        description = "Title",
        image = "",
        {},
        {}
    )
}
