/*
 * Shows a screen under a header with back navigation: the explanation text, a 24 dp gap and a
 * full-width red button that starts the removal.
 */
package mobi.renvelin.android.ui.nuevo.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton

/**
 * Explains what removing the profile does; the button asks the caller to remove it and shows
 * [progress] while the request runs.
 */
@Composable
fun ProfileRemoveScreen(onBackClick: () -> Unit, onRemoveClick: () -> Unit, progress: Boolean) {
    // The header title uses the same string as the button.
    RenvelinBaseHeaderLayout(title = stringResource(R.string.profile_remove_button), onBackClick = onBackClick) {
        Text(
            text = stringResource(R.string.profile_remove_text),
            modifier = Modifier.padding(16.dp),
            style = RenvelinTheme.styles.profileBlockValue
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Disabling the button while progress is true stops repeat taps from calling onRemoveClick
        // again. The caller must set progress back to false to make it usable again.
        RenvelinButton(
            text = stringResource(R.string.profile_remove_button),
            onClick = onRemoveClick,
            progress = progress,
            enabled = !progress,
            bgColor = RenvelinTheme.colors.red,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }
}
