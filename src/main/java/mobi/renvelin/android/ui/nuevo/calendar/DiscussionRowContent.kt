/*
 * Renders a single-line row inside a caller-supplied BoxScope. The row holds a text that fills the
 * remaining width, followed by a trailing arrow image. The text is the held discussion string, or
 * a localized hint when that is null, and each variant has its own theme style. The class keeps no
 * state of its own: a new instance carries the current value, and Content is called during
 * composition.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * Содержимое поля темы обсуждения: значение или подсказка и стрелка.
 */
internal class DiscussionRowContent(
    private val discussion: String?,
) {
    @Composable
    fun Content(boxScope: BoxScope) {
        with(boxScope) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // Only null selects the hint. Any non-null string, including an empty one, goes to
                // the value branch.
                if (this@DiscussionRowContent.discussion == null) {
                    // Using weight(1f) lets the text take whatever width the arrow leaves. A long
                    // value is then ellipsized on one line instead of pushing the arrow out of the
                    // row.
                    Text(
                        text = stringResource(R.string.discussion_theme),
                        modifier = Modifier.weight(1.0f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = RenvelinTheme.styles.visitCreateHint
                    )
                } else {
                    Text(
                        text = this@DiscussionRowContent.discussion,
                        modifier = Modifier.weight(1.0f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = RenvelinTheme.styles.visitCreateValue
                    )
                }
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null
                )
            }
        }
    }
}
