/*
 * Draws a tappable 44dp row with a light gray rounded background, an icon pinned to the left and a
 * centered title, plus a private composable that renders one with a drawable and a fixed string.
 */
package mobi.renvelin.android.ui.nuevo.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * The image value goes to painterResource, so it must be a drawable resource id; textColor
 * replaces only the color of the theme's text style.
 */
@Composable
fun ProfileSupportBlock(
    image: Int,
    title: String,
    textColor: Color = RenvelinTheme.colors.black,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth()
            .background(RenvelinTheme.colors.grayLight, shape = RoundedCornerShape(6.dp))
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .width(32.dp)
                .align(Alignment.CenterStart)
        )
        Text(
            text = title,
            style = RenvelinTheme.styles.profileSupportPhone.copy(color = textColor),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(start = 20.dp),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ProfileSupportBlockPreview() {
    // Leaves textColor and modifier at their defaults.
    ProfileSupportBlock(
        image = R.drawable.ic_invitedoc,
        title = "\u041d\u0430\u043f\u0438\u0441\u0430\u0442\u0438",
        onClick = {}
    )
}
