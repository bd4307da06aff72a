/*
 * Draws one full-width row holding a single line of text in the theme's value style, and calls the
 * supplied callback when the row is tapped.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun DoctorListItem(
    text: String,
    onClick: () -> Unit,
) {
    // Clickable comes before padding, so the tap area and ripple cover the whole padded row and
    // not just the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = text, style = RenvelinTheme.styles.visitCreateValue)
    }
}

@Preview
@Composable
fun DoctorListItemPreview() {
    DoctorListItem(text = "asdasd", onClick = {})
}
