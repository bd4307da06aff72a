/*
 * Shows a searchable list of users to pick a participant from, with all state supplied by the
 * caller. The search text, the user list and a loading flag come in as parameters, and edits, row
 * taps and back presses go out through callbacks. Below the search field the screen shows one of
 * three states: a spinner while loading, a "no data" message for an empty list, or the rows with
 * dividers between them. The list is drawn exactly as given, and the search text only goes back to
 * the caller.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.MBTextField
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout

/**
 * The field shows only the `search` value passed in, so typing appears only once the caller feeds
 * the new text back from onSearchChanged.
 */
@Composable
fun DoctorListScreen(
    onBackClick: () -> Unit,
    items: List<User>,
    onItemClick: (User) -> Unit,
    search: String,
    onSearchChanged: (String) -> Unit,
    loadProgress: Boolean
) {
    RenvelinBaseHeaderLayout(
        title = stringResource(id = R.string.visit_select_participant),
        onBackClick = onBackClick
    ) {

        MBTextField(
            hint = stringResource(id = R.string.visit_start_enter_name),
            value = search,
            onValueChange = onSearchChanged,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Divider(
            color = RenvelinTheme.colors.divider
        )

        // The weight makes this area take the height left below the search field and divider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Loading is checked before emptiness, so an empty list that is still loading shows
            // the spinner rather than "no data".
            if (loadProgress) {

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The align modifier overrides the Box's TopStart alignment for this child,
                    // which centres the spinner.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

            } else if (items.isEmpty()) {

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(id = R.string.no_data),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

            } else {

                LazyColumn(
                    modifier = Modifier.weight(1f)
                ) {

                    items(items.size) { index ->
                        val item: User = items[index]

                        DoctorListItem(text = item.fullName) {
                            onItemClick(item)
                        }

                        // Dividers go only between rows: with 3 items, rows 0 and 1 get one and
                        // the last row gets none.
                        if (index < items.size - 1) {
                            Divider(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                color = RenvelinTheme.colors.divider
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview sets loadProgress to true, so it renders the spinner state.
 */
@Preview
@Composable
private fun DoctorListScreenPreview() {
    DoctorListScreen(
        onBackClick = {},
        items = listOf(),
        onItemClick = {},
        search = "",
        onSearchChanged = {},
        loadProgress = true
    )
}
