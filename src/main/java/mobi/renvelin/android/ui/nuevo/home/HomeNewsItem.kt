/*
 * Builds the Compose UI for one home-screen news entry: a text column with the date and title sits
 * beside an image given by the logo value. A separate placeholder shows a centred spinner at a
 * fixed height while content loads. The preview stacks two sample entries.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun HomeNewsItem(
    title: String,
    date: String,
    logo: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes after fillMaxWidth, so padding or clicks it adds apply inside
    // the full-width row.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
    ) {
        // With weight(1f), the text takes only the width left after the 16dp spacer and the image,
        // so long text is cut short instead of pushing the image off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = date,
                style = RenvelinTheme.styles.homeSmallGrey.copy(color = RenvelinTheme.colors.primaryGrey),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(2.dp))
            // The title may wrap to three lines before it ends in an ellipsis. The date above it
            // is held to one line.
            Text(
                text = title,
                style = RenvelinTheme.styles.homeRegular.copy(color = RenvelinTheme.colors.homeCaptionBlack),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        HomeRoundedCornersImageUrl(logo)
    }
}

@Composable
fun HomeNewsPlaceholder() {
    // The fixed 80dp height keeps the list from jumping while content loads.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Preview(showBackground = true)
@Composable
fun HomeNewsItemPreview() {
    // Two identical entries show how items look stacked with no space between them.
    Column() {
        HomeNewsItem(
            title = "Title asd asd",
            date = "2021-01-01",
            logo = "https://images.example/img/sample-1920w.jpg"
        )
        HomeNewsItem(
            title = "Title asd asd",
            date = "2021-01-01",
            logo = "https://images.example/img/sample-1920w.jpg"
        )
    }
}
