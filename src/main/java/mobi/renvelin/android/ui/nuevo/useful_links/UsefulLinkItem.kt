/*
 * Draws one useful-link card in Compose: a 100dp image next to a title and description, then a row
 * of two equal-width buttons. The component keeps no state of its own. The image is loaded from
 * the given string with Coil, and the text is cut off by line limits so each card stays bounded in
 * height. Both buttons only call back into the caller, which decides what "go to" and "info" do.
 */
package mobi.renvelin.android.ui.nuevo.useful_links

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton

@Composable
fun UsefulLinkItem(
    title: String,
    description: String,
    image: String,
    onGotoClick: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 16dp padding is applied before the caller's modifier, so anything the caller adds, such
    // as a background or click area, sits inside that inset.
    Column(modifier = Modifier
        .padding(16.dp)
        .then(modifier)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // Read here in composition because the painter's builder lambda needs a Context for
            // the placeholder drawable.
            val context = LocalContext.current
            Image(
                painter = rememberImagePainter(image) {
                    crossfade(true)
                    // The placeholder is shown until the image finishes loading, and crossfade
                    // blends the loaded image in over it.
                    placeholder(DataBindingAdapters.getCircularDrawable(context))
                },
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Fit
            )
            // The start padding keeps the text 16dp clear of the image whatever the title length.
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Text(
                    title,
                    style = RenvelinTheme.styles.usefulLinksItemTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // heightIn sets only a minimum, so the gap between title and description is at
                // least 8dp.
                Spacer(modifier = Modifier.heightIn(min = 8.dp))
                Text(
                    description,
                    style = RenvelinTheme.styles.usefulLinksItemDescription,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Both buttons get weight 1f, so they split the width left after the 24dp spacer equally.
        Row(verticalAlignment = Alignment.Top) {
            RenvelinButton(
                R.string.useful_link_goto,
                onGotoClick,
                shadow = true,
                modifier = Modifier.weight(1f),
            )
            Spacer(modifier = Modifier.width(24.dp))
            RenvelinButton(
                text = stringResource(R.string.useful_link_info),
                modifier = Modifier.weight(1f),
                shadow = true,
                bgColor = RenvelinTheme.colors.white,
                textColor = RenvelinTheme.colors.greyNew,
                onClick = onInfoClick,
            )
        }
    }
}

@Preview
@Composable
private fun UsefulLinkItemPreview() {
    UsefulLinkItem(
        title = "Title",
        description = "Description",
        image = "",
        onGotoClick = {},
        onInfoClick = {},
    )
}
