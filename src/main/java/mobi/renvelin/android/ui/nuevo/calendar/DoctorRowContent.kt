/*
 * Renders a specialist row that shows a hint while no doctor is set, otherwise the doctor's full
 * name, followed by a right-arrow icon.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * A null doctor means nothing has been chosen yet, and the row shows the hint text instead of a
 * name.
 */
class DoctorRowContent(private val doctor: User?) {
    @Composable
    fun BoxScope.invoke() {
        // Both text branches take weight 1f, so the text fills the leftover width and ellipsizes,
        // and the arrow keeps its place at the end of the row.
        Row {
            if (doctor == null) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.visit_create_specialist_choose),
                    style = RenvelinTheme.styles.visitCreateHint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else {
                Text(
                    modifier = Modifier.weight(1f),
                    text = doctor.fullName,
                    style = RenvelinTheme.styles.visitCreateValue,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The arrow is decorative and has no content description, so accessibility services
            // skip it.
            Image(
                painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null
            )
        }
    }

}
