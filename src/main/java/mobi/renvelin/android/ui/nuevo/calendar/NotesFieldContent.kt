/*
 * Shows a notes text field with a hint, while the caller owns the text and receives each edit
 * through onNotesChanged.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.tools.MBTextField

class NotesFieldContent(
    private val notes: String,
    private val onNotesChanged: (String) -> Unit
) {
    @Composable
    fun BoxScope.invoke() {
        // The field only displays notes, so an edit appears only after the caller stores it and
        // recomposes.
        MBTextField(
            hint = stringResource(id = R.string.visit_create_notes_hint),
            value = notes,
            onValueChange = onNotesChanged
        )
    }

}
