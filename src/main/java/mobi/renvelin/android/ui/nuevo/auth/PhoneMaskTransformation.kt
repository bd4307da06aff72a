/*
 * Compose visual transformation that hands every filter call to maskFilter, so spaces show on
 * screen while the stored text stays raw.
 */
package mobi.renvelin.android.ui.nuevo.auth

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneMaskTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return maskFilter(text)
    }
}
