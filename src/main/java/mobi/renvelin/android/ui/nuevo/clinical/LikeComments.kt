/*
 * Draws a full-width bar with a like control on the left and a comment control on the right, each
 * a clickable row of a 32dp icon and a count. The caller owns all state: counts, active flags and
 * the like-progress flag arrive as parameters, and taps go back only through the two callbacks, so
 * the icon, spinner and count change only when the caller passes new values.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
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
fun LikesComments(
    likes: Int,
    comments: Int,
    likeActive: Boolean,
    commentActive: Boolean,
    onLikeClick: () -> Unit,
    onCommentClick: () -> Unit,
    likeProgress: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Because clickable comes before padding, the 16dp padding is part of the tap area, giving
        // a bigger target than the icon and text alone.
        Row(
            modifier = Modifier
                .clickable(onClick = onLikeClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (likeProgress) {
                // With size before padding, the spinner draws in a 16dp area inside the same 32dp
                // box as the icon, so the row keeps its width while loading.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp)
                        .padding(8.dp),
                    strokeWidth = 2.dp
                )
            } else {
                // likeActive only picks which drawable is shown; it does not change click
                // handling.
                Image(
                    painter = painterResource(if (likeActive) R.drawable.ic_like_liked else R.drawable.ic_like_unliked),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "$likes", style = RenvelinTheme.styles.clinCaseLikes)
        }

        // The weight takes all width left between the two rows, which pushes the comment control
        // to the far end.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier
                .clickable(onClick = onCommentClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(if (commentActive) R.drawable.ic_comments_exist else R.drawable.ic_comment),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "$comments", style = RenvelinTheme.styles.clinCaseLikes)
        }
    }
}

@Preview
@Composable
private fun LikesCommentsPreview() {
    // Both flags are true and likeProgress is true, so the preview shows the spinner instead of
    // the like icon.
    LikesComments(1, 2, true, true, {}, {}, true)
}
