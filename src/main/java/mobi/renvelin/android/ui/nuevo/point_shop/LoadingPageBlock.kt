/*
 * Shows a paged list in one of three states. A centered spinner appears when no paging items are
 * given or the first load is running. A centered no-data message appears when loading is done and
 * there are zero items. Otherwise a lazy column shows the optional header, each paged item through
 * the content lambda, and a footer spinner while more pages append. Refresh loading is checked
 * before the item count, so a list that is empty during its first load shows the spinner, not the
 * message.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import mobi.renvelin.android.R

@Composable
fun <T : Any> ColumnScope.LoadingBlockLazy2(
    items: LazyPagingItems<*>?,
    header: (LazyListScope.() -> Unit)? = null,
    content: @Composable (item: T) -> Unit
) {

    if (items==null || items?.loadState?.refresh is LoadState.Loading) {
        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                Modifier.align(Alignment.Center)
            )
        }
    } else if (items!=null && items?.itemCount == 0) {
        Box(Modifier.fillMaxSize()) {
            Text(
                stringResource(R.string.no_data),
                Modifier.align(Alignment.Center)
            )
        }
    }else if (items!=null) {
        LazyColumn(
            contentPadding = PaddingValues(
                top = 0.dp
            )
        ) {
            // The header runs inside the list scope, so any items it adds come before the paged
            // rows.
            header?.invoke(this)
            items(items!!) {

                // Each item is cast to T without a check, so the caller must pass paging items
                // whose element type is T.
                content.invoke(it as T)
            }

            if (items?.loadState?.append is LoadState.Loading) {
                // The fixed key gives the footer spinner the same identity on every recomposition
                // while appending goes on.
                item(key = "loading") {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(
                        )
                    }
                }
            }
        }
    }
}
