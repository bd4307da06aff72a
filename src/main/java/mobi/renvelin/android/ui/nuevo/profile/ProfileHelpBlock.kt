/*
 * Draws a tile of a 32 dp image, a 4 dp gap and the caption centred under it in the theme's
 * help-block style.
 */
package mobi.renvelin.android.ui.nuevo.profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * Icon over a short caption; the caller's modifier sets width and click handling.
 */
@Composable
fun ProfileHelpBlock(
    @DrawableRes icon: Int,
    title: String,
    modifier: Modifier = Modifier,
) {
    // The 8 dp padding is chained after the caller's modifier, so it sits inside any size or click
    // area the caller sets, and the whole padded tile responds to taps.
    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null content description, accessibility services skip the image and read only the
        // caption.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = title,
            style = RenvelinTheme.styles.profileHelpBlock,
            textAlign = TextAlign.Center
        )
    }
}
