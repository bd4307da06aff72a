package mobi.renvelin.android.ui.nuevo.tasks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Empty gap of [height] dp between list rows.
 */
@Composable
fun ViewSpacer(height: Int) {
    Spacer(modifier = Modifier.height(height.dp))
}
