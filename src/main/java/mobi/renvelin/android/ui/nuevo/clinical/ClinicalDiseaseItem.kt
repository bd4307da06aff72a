/*
 * Draws one disease entry as a full-width row on a rounded, theme-tinted background, showing a
 * code label before its title, with both texts styled from RenvelinTheme; a preview renders a
 * sample entry.
 */
package mobi.renvelin.android.ui.nuevo.clinical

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun ClinicalDiseaseItem(code: String, title: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its own size or spacing applies outside the tinted
    // box, while the 8dp padding sits inside the background.
    Row(
        modifier
            .background(RenvelinTheme.colors.diseaseBg, RoundedCornerShape(6.dp))
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 10dp horizontal padding on both sides keeps the code off the row edge and apart from
        // the title.
        Text(code, modifier = Modifier.padding(horizontal = 10.dp), style = RenvelinTheme.styles.clinCaseDiseaseCode)
        Text(title, style = RenvelinTheme.styles.clinCaseDiseaseTitle)
    }
}

@Preview
@Composable
private fun ClinicalDiseaseItemPreview() {
    // The title is repeated to give the preview a longer line than a single word.
    ClinicalDiseaseItem("L40.0", "Psoriasis ".repeat(2))
}
