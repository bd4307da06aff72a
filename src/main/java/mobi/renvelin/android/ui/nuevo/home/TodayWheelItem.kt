/*
 * Draws the wheel card of the "today" list: a cropped background image that takes the click, with
 * a title and a detail line laid over it. The card styling matches the game card: 16 dp side and
 * bottom inset, 8 dp corners, and a colored shadow at 0.3 alpha.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.RenvelinTextStyles
import mobi.renvelin.android.ui.nuevo.tools.drawColoredShadow

/**
 * Item de la rueda en la lista de "hoy" (imagen de fondo + texto superpuesto).
 */
@Composable
internal fun LazyItemScope.TodayWheelItem(
    onWheelClick: () -> Unit
) {
    // The shadow modifier comes after both paddings, so it works on the inset bounds rather than
    // the full item width.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .drawColoredShadow(
                color = RenvelinColors.shadow,
                alpha = 0.3f,
                shadowRadius = 10.dp,
                offsetY = 2.dp
            ),
        shape = RoundedCornerShape(8.dp)
    ) {
        // Only the image is clickable. Its contentDescription is null, so the text lines carry the
        // card's meaning.
        Image(
            painter = painterResource(id = R.drawable.ic_wheel_row),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onWheelClick),
            contentScale = ContentScale.Crop
        )
        // The column is declared after the image, so it is drawn on top of it.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The title width is 80% of the column, so it wraps before reaching the end side of
            // the image.
            Text(
                text = stringResource(id = R.string.wheel),
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .padding(8.dp),
                style = RenvelinTextStyles.homeGame
            )
            // The detail line is narrower, at 70%, and has start padding only, so it lines up
            // under the title's 8 dp start inset.
            Text(
                text = stringResource(id = R.string.wheel_game),
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .padding(
                        start = 8.dp
                    ),
                style = RenvelinTextStyles.homeWheelDetail
            )
        }
    }
}
