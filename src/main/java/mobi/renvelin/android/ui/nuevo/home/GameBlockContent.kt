/*
 * Shows a full-width cropped image that calls onGameClick when tapped, then a caption sized to
 * half the available width. The two elements are emitted with no wrapping container, so the
 * caller's layout decides how they are arranged.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTextStyles

/**
 * Game block: a clickable full-width image followed by the game caption.
 */
@Composable
internal fun GameBlockContent(onGameClick: () -> Unit) {
    // ContentScale.Crop keeps the aspect ratio and trims whatever overflows the full-width bounds.
    Image(
        painter = painterResource(id = R.drawable.ic_home_play_game),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onGameClick() }
    )
    // With fillMaxWidth(0.5f) before padding, a 360 dp parent gives a 180 dp box, leaving 164 dp
    // for the text inside the 8 dp padding.
    Text(
        text = stringResource(R.string.game_home_caption),
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .padding(8.dp),
        style = RenvelinTextStyles.homeGame
    )
}
