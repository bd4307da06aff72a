/*
 * Draws the full logo drawable centered horizontally in a full-width column. The image's own align
 * overrides the column's Start alignment. ContentScale.Fit scales it to fit its bounds while
 * keeping its aspect ratio, and the null content description treats it as decorative.
 */
package mobi.renvelin.android.ui.nuevo.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import mobi.renvelin.android.R

@Composable
fun AuthLogo() = Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Image(
        painter = painterResource(R.drawable.full_logo),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        contentScale = ContentScale.Fit
    )
}
