/*
 * Builds a themed editable text field and a read-only lookalike. MBTextField wraps BasicTextField
 * and draws the hint over the empty input through its decoration box. MBTextFieldStub shows a
 * plain Text with the same value style and height rule, so a fixed value lines up with editable
 * fields. The caller owns the text state: value is passed in, and edits come back only through
 * onValueChange.
 */
package mobi.renvelin.android.ui.nuevo.tools

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun MBTextField(
    hint: String,
    value: String,
    onValueChange: (String) -> Unit,
    maxLines: Int = 1,
    modifier: Modifier = Modifier,
) {
    // Single-line fields get a fixed height; multi-line ones size to content
    val defaultModifier = if (maxLines <= 1) Modifier.height(50.dp) else Modifier
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = defaultModifier.then(modifier),
        textStyle = RenvelinTheme.styles.visitCreateValue,
        maxLines = maxLines,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .padding(horizontal = 0.dp, vertical = 1.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The input is drawn first and the hint is stacked over it at the same start
                // position in the Box.
                innerTextField()
                // The hint shows only while value is empty, so typing one character hides it.
                if (value.isEmpty()) {
                    // The hint reuses the field's maxLines and ellipsizes anything past that
                    // limit.
                    Text(
                        text = hint,
                        style = RenvelinTheme.styles.visitCreateHint,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines
                    )
                }
            }
        }
    )
}

@Composable
fun MBTextFieldStub(
    value: String,
    maxLines: Int = 1,
    modifier: Modifier = Modifier,
) {
    // This is the same height rule as MBTextField, so a single-line stub matches the 50dp field
    // beside it.
    val defaultModifier = if (maxLines <= 1) Modifier.height(50.dp) else Modifier
    Box(
        modifier = defaultModifier.then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The Box aligns TopStart, but the Text overrides this with CenterStart to match the
        // field's vertical centering. There is no hint, so an empty value renders blank.
        Text(
            text = value,
            style = RenvelinTheme.styles.visitCreateValue,
            modifier = Modifier.align(Alignment.CenterStart),
            maxLines = maxLines,
            textAlign = TextAlign.Start,
        )
    }
}

// ============================================================================
// PREVIEW
// ============================================================================

@Preview
@Composable
private fun MBTextFieldPreview() {
    // Five lines with maxLines = 2 show a multi-line field, which has no fixed height, limiting
    // the visible lines.
    MBTextField(
        hint = "Hint",
        value = "Value\n".repeat(5),
        onValueChange = {},
        maxLines = 2,
    )
}
