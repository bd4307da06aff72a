/*
 * Draws one row inside a box: the discussion text cut to a single line with an ellipsis, then a
 * right-arrow image only when canChangeProduct is true. The class holds these two values, and a
 * caller draws the row by invoking an instance with a BoxScope receiver.
 */
package mobi.renvelin.android.ui.nuevo.visit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

class VisitViewBoxContent(
    private val discussion: String,
    private val canChangeProduct: Boolean
) {
    @Composable
    operator fun BoxScope.invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = discussion,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RenvelinTheme.styles.visitCreateValue,
            )
            // When this is false no arrow is drawn and the text fills the whole row.
            if (canChangeProduct) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                )
            }
        }
    }
}
