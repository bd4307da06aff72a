/*
 * Renders a profile entry as a column: a row with the uppercased title and an optional trailing
 * arrow icon, then the value text below. The caller's modifier applies only to the outer column.
 */
package mobi.renvelin.android.ui.nuevo.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import java.util.Locale
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun ProfileBlock(
    title: String,
    value: String,
    hasArrow: Boolean,
    modifier: Modifier = Modifier,
) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = title.uppercase(Locale("UK")),
                style = RenvelinTheme.styles.profileBlockTitle,
            )
            if (hasArrow) {
                // A null content description marks the arrow as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null
                )
            }
        }

        Text(
            text = value,
            style = RenvelinTheme.styles.profileBlockValue,
        )
    }
}

@Composable
@Preview
private fun ProfileBlockPreview() {
    // Passes true so the preview shows the arrow branch.
    ProfileBlock("Title", "Value", true)
}
