/*
 * Draws one row of the user's clinical cases from plain values the caller supplies, such as a date
 * string and a status alias matched against the MedicalCaseItem ALEAS_ constants. The text column
 * takes the free width, and the image keeps its own size at the right.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.model.entities.news.MedicalCaseItem
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.home.HomeRoundedCornersImageUrl

/**
 * One row of the user's own clinical cases: date and status badge, the title, and the first image
 * on the right. [status] is the case's status alias; an unknown alias shows no badge.
 */
@Composable
fun MyClinicalCaseItem(
    date: String,
    status: String,
    title: String,
    imageUrl: String?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes after fillMaxWidth but before the padding, so a clickable passed
    // in covers the whole padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1 gives this column whatever remains after the 16 dp spacer and the image, so a
        // long title wraps instead of pushing the image out.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = date, style = RenvelinTheme.styles.myClinCaseDate, maxLines = 1)
                Spacer(modifier = Modifier.width(8.dp))
                // There is no else branch: any other alias, an empty string included, draws no
                // badge, and the date stands alone after its 8 dp gap.
                when (status) {
                    MedicalCaseItem.ALEAS_NEW -> MyClinicalCaseStatusNew()
                    MedicalCaseItem.ALEAS_REVIEW -> MyClinicalCaseStatusReview()
                    MedicalCaseItem.ALEAS_REMARCS -> MyClinicalCaseStatusRemarks()
                    MedicalCaseItem.ALEAS_PUBLISH -> MyClinicalCaseStatusPublished()
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The title shows at most three lines, then an ellipsis.
            Text(
                text = title,
                style = RenvelinTheme.styles.myClinCaseTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // imageUrl is passed on as is, null included.
        HomeRoundedCornersImageUrl(imageUrl)
    }
}
