/*
 * Draws one drug entry as a full-width row with a drug icon before its title. It reuses the
 * rounded background colour and title text style used by the disease row, so both kinds of entry
 * look alike in a list; a preview renders a sample.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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

@Composable
fun ClinicalDrugItem(title: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied before the background, so outer spacing stays outside the
    // tint, and the 8dp padding falls inside it.
    Row(
        modifier
            .background(RenvelinTheme.colors.diseaseBg, RoundedCornerShape(6.dp))
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null content description treats the icon as decorative for accessibility services; the
        // end padding separates it from the title.
        Image(painterResource(R.drawable.ic_drug), contentDescription = null, modifier = Modifier.padding(end = 10.dp))
        Text(title, style = RenvelinTheme.styles.clinCaseDiseaseTitle)
    }
}

@Preview
@Composable
private fun ClinicalDrugItemPreview() {
    // The repeated text gives the preview a title longer than one word.
    ClinicalDrugItem("Psoriasis ".repeat(2))
}
