/*
 * Renders the case title inside a Box as an editable text field or a read-only stub, picked by the
 * editable flag.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.tools.MBTextField
import mobi.renvelin.android.ui.nuevo.tools.MBTextFieldStub

private class TitleField(
    private val editable: Boolean,
    private val title: String,
    private val onTitleChanged: (String) -> Unit,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Editing sends new text to onTitleChanged, and unlike the description field, no maxLines
        // is passed.
        if (editable) {
            MBTextField(
                hint = stringResource(id = R.string.my_clin_case_title_hint),
                value = title,
                onValueChange = onTitleChanged
            )
        } else {
            // Read-only mode shows the title with no change handler.
            MBTextFieldStub(
                value = title,
            )
        }
    }
}
