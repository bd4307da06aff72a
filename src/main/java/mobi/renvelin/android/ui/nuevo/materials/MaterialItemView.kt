/*
 * Renders one material entry as a tappable card. It shows a 100 dp image loaded from a URL with a
 * circular placeholder, a title clipped to three lines, and counters for tests, videos and
 * presentations. Two buttons sit below. Tapping the card or the first button calls onClick, and
 * the second button calls onInfoClick. A preview function feeds sample values so the layout can be
 * checked in the IDE.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

@Preview(showBackground = true)
@Composable
fun MaterialItemViewPreview() {
    // The sample mixes true and false flags, so the preview shows counters in both of the states
    // selected by MaterialContentIndicator's last argument.
    MaterialItemView(
        text = "asdasd asdasd asdasd asdasd asdasd asdasd asdasd asdasd asdasd asdasd asdasd asdasd asdasd asdasd asdasd asdasd ",
        tests = 11,
        videos = 21,
        presentations = 11,
        newTests = true,
        newVideos = true,
        newPresentations = false,
        url = "",
        onInfoClick = {},
        onClick = {}
    )
}

@Composable
fun MaterialItemView(
    text: String, tests: Int, videos: Int, presentations: Int,
    newTests: Boolean, newVideos: Boolean, newPresentations: Boolean,
    url: String, onInfoClick: () -> Unit, onClick: () -> Unit
) {
    // clickable is applied before padding, so the tap area also covers the 16 dp padding around
    // the content.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Row {
            Box {
                // crossfade fades the loaded image in over the placeholder. ContentScale.Fit keeps
                // the whole image inside the 100 dp square without cropping.
                Image(
                    painter = rememberImagePainter(
                        data = url,
                        builder = {
                            crossfade(true)
                            placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    contentScale = ContentScale.Fit,
                )

            }
            Spacer(modifier = Modifier.width(16.dp))
            // The fixed 100 dp height matches the image. SpaceBetween pushes the title to the top
            // and the counter row to the bottom.
            Column(
                modifier = Modifier.height(100.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Long titles, such as the preview's repeated text, are cut after three lines and
                // end with an ellipsis.
                Text(
                    text = text,
                    style = RenvelinTheme.styles.materialListTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                // A counter is drawn only when its count is above zero. With 0 tests, 3 videos and
                // 0 presentations, only the video counter appears. When all three counts are zero,
                // the row is empty.
                Row(horizontalArrangement = Arrangement.SpaceEvenly) {
                    if (tests > 0)
                        MaterialContentIndicator(
                            tests.toString(),
                            R.drawable.ic_material_test,
                            newTests
                        )
                    if (videos > 0)
                        MaterialContentIndicator(
                            videos.toString(),
                            R.drawable.ic_material_video,
                            newVideos
                        )
                    if (presentations > 0)
                        MaterialContentIndicator(
                            presentations.toString(),
                            R.drawable.ic_material_presentation,
                            newPresentations
                        )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row {
            // This button reuses onClick, so it acts the same as tapping the card. Both buttons
            // have weight 1f, so they split the width left after the 24 dp spacer equally.
            RenvelinButton(R.string.useful_link_goto, onClick, true, modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(24.dp))
            // This button passes an already resolved string, unlike the first call, and sets white
            // text on a grey background.
            RenvelinButton(
                text = stringResource(id = R.string.useful_link_info),
                onClick = onInfoClick, enabled = true,
                textColor = RenvelinTheme.colors.white,
                bgColor = RenvelinTheme.colors.greyNew,
                modifier = Modifier.weight(1f)
            )

        }
    }
}
