/*
 * Draws one drug entry as a rounded row in the theme's disease background colour, with a drug icon
 * before the title text, and gives a preview of it.
 */
package mobi.renvelin.android.ui.nuevo.lpu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * The caller's modifier comes before the background and padding, so the caller's size and
 * placement include the coloured area, and the 8dp padding sits inside it.
 */
@Composable
fun LpuDrugItem(title: String, modifier: Modifier = Modifier) =
    Row(
        modifier = modifier
            .background(RenvelinTheme.colors.diseaseBg, shape = RoundedCornerShape(6.dp))
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null content description marks the icon as decorative, so only the title is read
        // aloud.
        Image(
            painter = painterResource(id = R.drawable.ic_drug),
            modifier = Modifier.padding(end = 10.dp),
            contentDescription = null
        )
        // Top alignment keeps the icon level with the first line when a long title wraps.
        Text(
            text = title,
            style = RenvelinTheme.styles.clinCaseDiseaseTitle,
        )
    }

@Preview
@Composable
private fun ClinicalDrugItemPreview() {
    // Repeating the word gives the longer text "Psoriasis Psoriasis ".
    LpuDrugItem(title = "Psoriasis ".repeat(2))
}
