/*
 * Builds the spaced phone display string together with an offset mapping that keeps the cursor and
 * selection aligned between the raw and spaced text. Each inserted space shifts every later
 * position right by one.
 */
package mobi.renvelin.android.ui.nuevo.auth

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

// Inserts a space after the 4th, 6th, 9th and 11th characters
fun maskFilter(text: AnnotatedString): TransformedText {
    var out = ""
    for (i in text.text.indices) {
        out += text.text[i]
        when (i) {
            3 -> out += " "
            5 -> out += " "
            8 -> out += " "
            10 -> out += " "
        }
    }

    // Each band of raw offsets gains one more space. For example, "12345678901" is shown as "1234
    // 56 789 01 ", so raw offset 7 maps to 9.
    val phoneOffsetTranslator = object : OffsetMapping {
        //translate original to transformed
        override fun originalToTransformed(offset: Int): Int = when {
            offset in 0..3 -> offset
            offset in 4..5 -> offset + 1
            offset in 6..8 -> offset + 2
            offset in 9..10 -> offset + 3
            else -> offset + 4
        }

        // The inverse: the spaces stand at transformed offsets 4, 7, 11 and 14.
        override fun transformedToOriginal(offset: Int): Int = when {
            // An offset just after a space maps back to before it, so 5 gives 4.
            offset <= 4 -> offset
            offset <= 7 -> offset - 1
            offset <= 11 -> offset - 2
            offset <= 14 -> offset - 3
            else -> offset - 4
        }
    }

    return TransformedText(AnnotatedString(out), phoneOffsetTranslator)
}
