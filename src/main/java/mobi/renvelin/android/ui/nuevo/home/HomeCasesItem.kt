package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * One clinical case row of the feed: the same layout as a news row, with the same insets. The
 * caller makes it clickable.
 */
@Composable
fun HomeCasesItem(title: String?, date: String?, logo: String?) {
    HomeNewsItem(
        title = title.orEmpty(),
        date = date.orEmpty(),
        logo = logo.orEmpty(),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    )
}
