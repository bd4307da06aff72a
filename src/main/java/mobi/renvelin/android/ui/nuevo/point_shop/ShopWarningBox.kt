/*
 * Draws a point-shop warning panel with a coloured border and a faint tint of the same colour, or
 * a centred spinner instead while loading. The text is treated as HTML and shown in an
 * AppCompatTextView hosted through AndroidView so its links stay tappable. The factory styles that
 * view once, and the update block re-parses the HTML whenever it runs.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun ShopWarningBox(
    text: String,
    loading: Boolean = false,
    color: Color = RenvelinTheme.colors.red,
    modifier: Modifier = Modifier
) {
    // In the loading branch the text and colour are unused, and the caller's modifier is not
    // applied.
    if (loading) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        // The caller's modifier comes before border, background and padding, so any size or offset
        // it sets also bounds the frame and tint.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier)
                .border(
                    width = 1.dp,
                    color = color,
                    shape = RoundedCornerShape(6.dp)
                )
                .background(color.copy(alpha = 0.08f))
                .padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // A TextView is used so that HTML links in the text stay clickable
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    AppCompatTextView(context).apply {
                        // These style values are read only when the view is created and are not
                        // reapplied later. The raw fontSize number is taken by the TextView setter
                        // as sp.
                        textSize = RenvelinTheme.styles.shopOrderWarning.fontSize.value
                        setTextColor(ColorStateList.valueOf(RenvelinTheme.styles.shopOrderWarning.color.toArgb()))
                        typeface = ResourcesCompat.getFont(context, R.font.commissioner_bold)
                        // Without this movement method, anchor spans would still render but taps
                        // would not follow them.
                        movementMethod = LinkMovementMethod.getInstance()
                        // Clears the TextView's own padding so only the Compose padding sets the
                        // inset.
                        setPadding(0, 0, 0, 0)
                        setLinkTextColor(ColorStateList.valueOf(RenvelinTheme.colors.link.toArgb()))
                    }
                },
                update = { textView ->
                    textView.text = HtmlCompat.fromHtml(
                        text,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun ShopWarningBoxPreview() {
    Column {
        // With loading set, this instance shows only the spinner.
        ShopWarningBox(
            text = """Warning <a href="https://google.com">asdasd</a>""".repeat(10),
            loading = true,
            color = RenvelinTheme.colors.red
        )
        // The repeated text shows how long content wraps inside the tinted frame.
        ShopWarningBox(
            text = """Warning <a href="https://google.com">asdasd</a>""".repeat(10),
            loading = false,
            color = RenvelinTheme.colors.mint
        )
    }
}
