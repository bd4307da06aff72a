/*
 * Draws small rounded status badges for clinical cases. A general composable builds its modifier
 * from an optional fill and an optional frame, then adds padding and draws the text in a themed
 * style recolored with the given text color. Four wrappers each fix a localized label and theme
 * colors for one status. A preview stacks every variant.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun MyClinicalCaseStatus(text: String, textColor: Color, bgColor: Color? = null, frameColor: Color? = null) {
    var mod: Modifier = Modifier
    // The fill is added before the border, so the 1dp frame is drawn over it and both use the same
    // 3dp corners.
    if (bgColor != null)
        mod = mod.background(bgColor, shape = RoundedCornerShape(3.dp))
    if (frameColor != null)
        mod = mod.border(1.dp, frameColor, shape = RoundedCornerShape(3.dp))
    // Padding comes last, so it sits inside the fill and frame, giving only a 2dp horizontal inset
    // around the text with no vertical inset.
    mod = mod.padding(horizontal = 2.dp)

    Box(
        modifier = mod,
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            style = RenvelinTheme.styles.myClinCaseDate.copy(color = textColor)
        )
    }
}

@Composable
fun MyClinicalCaseStatusNew() =
        MyClinicalCaseStatus(stringResource(R.string.my_clinical_status_new), RenvelinTheme.colors.mint, frameColor = RenvelinTheme.colors.mintLight)

@Composable
fun MyClinicalCaseStatusRemarks() =
        MyClinicalCaseStatus(stringResource(R.string.my_clinical_status_remarks), RenvelinTheme.colors.red, frameColor = RenvelinTheme.colors.red)

@Composable
fun MyClinicalCaseStatusReview() =
        MyClinicalCaseStatus(stringResource(R.string.my_clinical_status_review), RenvelinTheme.colors.mint, bgColor = RenvelinTheme.colors.mintLight)

@Composable
fun MyClinicalCaseStatusPublished() =
    MyClinicalCaseStatus(stringResource(R.string.my_clinical_status_published), RenvelinTheme.colors.white, bgColor = RenvelinTheme.colors.mint)


@Preview
@Composable
private fun MyClinicalCaseStatusPreview() {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // All four arguments are given here, so both the fill and the frame show at once.
        MyClinicalCaseStatus("Status", Color.Red, Color.Gray, Color.Blue)
        Spacer(modifier = Modifier.height(8.dp))
        MyClinicalCaseStatusNew()
        Spacer(modifier = Modifier.height(8.dp))
        MyClinicalCaseStatusPublished()
        Spacer(modifier = Modifier.height(8.dp))
        MyClinicalCaseStatusRemarks()
        Spacer(modifier = Modifier.height(8.dp))
        MyClinicalCaseStatusReview()
    }
}
