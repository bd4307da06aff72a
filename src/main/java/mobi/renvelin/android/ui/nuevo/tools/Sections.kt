/*
 * Builds a Compose screen of four tappable tiles, each an image over a text label, laid out as two
 * rows of two. SectionsScreen passes a title and the back callback to RenvelinBaseHeaderLayout and
 * places the tile grid as its content. It holds no state: each of the four click lambdas goes
 * straight to one tile. The previews render one tile alone and the full screen with empty
 * callbacks.
 */
package mobi.renvelin.android.ui.nuevo.tools

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * The whole column is clickable, so a tap on the image, the gap or the label fires onClick. The
 * caller's modifier comes before clickable, so a width set by the caller, such as a row weight,
 * also sets the touch area.
 */
@Composable
private fun Section(@DrawableRes imageRes: Int, @StringRes textRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative for accessibility. The image
        // always gets a fixed 135 by 73 dp box whatever the source size.
        Image(painter = painterResource(imageRes), contentDescription = null, Modifier.size(135.dp, 73.dp))
        Spacer(modifier = Modifier.height(50.dp))
        Text(stringResource(textRes), style = RenvelinTheme.styles.sectionName)
    }
}

@Preview
@Composable
fun SectionPreview() {
    Section(imageRes = R.mipmap.compedium, textRes = R.string.compendium, onClick = {})
}

@Composable
fun SectionsScreen(onBackClick: () -> Unit, on1Click: () -> Unit, on2Click: () -> Unit, on3Click: () -> Unit, on4Click: () -> Unit) {
    RenvelinBaseHeaderLayout(
        title = stringResource(id = R.string.title_sections),
        onBackClick = onBackClick,
    ) {
        // The Center arrangement centers the two rows and the gap between them within the full
        // available height.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Both tiles in a row use weight(1f), so each gets half the row width. For
                // example, a 360 dp row gives each tile 180 dp, which leaves SpaceEvenly no spare
                // space to spread.
                Section(
                    imageRes = R.drawable.compedium,
                    textRes = R.string.compendium,
                    onClick = on1Click,
                    modifier = Modifier.weight(1f)
                )

                Section(
                    imageRes = R.drawable.geoapteka,
                    textRes = R.string.geoapteca,
                    onClick = on2Click,
                    modifier = Modifier.weight(1f)
                )
            }
            // This spacer sets a fixed 24 dp gap between the two rows.
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                Section(
                    imageRes = R.drawable.mdwworld,
                    textRes = R.string.mdm,
                    onClick = on3Click,
                    modifier = Modifier.weight(1f)
                )

                Section(
                    imageRes = R.drawable.umch,
                    textRes = R.string.umch,
                    onClick = on4Click,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Preview
@Composable
private fun SectionsScreenPreview() {
    // No-op lambdas let the layout render without any navigation.
    SectionsScreen(onBackClick = {}, on1Click = {}, on2Click = {}, on3Click = {}, on4Click = {})
}
