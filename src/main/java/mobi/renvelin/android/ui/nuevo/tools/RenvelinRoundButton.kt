/*
 * Draws a pill-shaped mint button with an upper-cased string resource label followed by a white
 * icon, and runs the callback on tap. The same rounded shape both clips the card and draws it, so
 * the touch ripple matches the visible outline. A preview renders it with a sample string.
 */
package mobi.renvelin.android.ui.nuevo.tools

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun RenvelinRoundButton(
    @StringRes titleResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping comes before clickable so the ripple is bounded by the pill; a 100.dp radius is
    // clamped by Compose to half the height, giving fully round ends.
    Card(
        modifier = modifier.clip(RoundedCornerShape(100.dp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(100.dp),
        backgroundColor = RenvelinTheme.colors.mint
    ) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Upper-casing uses the device locale, so letters such as i follow that locale's
            // casing rules.
            Text(
                text = stringResource(id = titleResId).uppercase(Locale.getDefault()),
                style = RenvelinTheme.styles.roundButtonText
            )
            Spacer(modifier = Modifier.width(6.dp))

            // A null description keeps screen readers off the icon; SrcIn replaces its colors with
            // white but keeps its alpha.
            Image(
                painter = painterResource(id = R.drawable.ic_home_more),
                contentDescription = null,
                colorFilter = ColorFilter.tint(RenvelinColors.white, BlendMode.SrcIn)
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    RenvelinRoundButton(titleResId = R.string.default_notification_channel_id, onClick = {})
}
