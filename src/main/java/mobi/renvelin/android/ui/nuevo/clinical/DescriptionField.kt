/*
 * Renders the case description inside a Box, choosing an editable text field or a read-only stub
 * from the editable flag.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.tools.MBTextField
import mobi.renvelin.android.ui.nuevo.tools.MBTextFieldStub

private class DescriptionField(
    private val editable: Boolean,
    private val description: String,
    private val onDescriptionChanged: (String) -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() {
        // In edit mode, new text goes to onDescriptionChanged, while the shown value always comes
        // from the description passed in, with maxLines set to 10.
        if (editable) {
            MBTextField(
                hint = stringResource(id = R.string.my_clin_case_block_hint),
                value = description,
                onValueChange = onDescriptionChanged,
                maxLines = 10,
            )
        } else {
            // Read-only mode shows the same text with no change callback attached.
            MBTextFieldStub(
                value = description,
            )
        }
    }
}
