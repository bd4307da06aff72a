/*
 * Renders one material item as a task row in the home list, with its logo beside its title. A null
 * title is shown as empty text.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.ui.nuevo.RenvelinTextStyles
import mobi.renvelin.android.ui.nuevo.tools.fake.FakeMaterialParameterProvider

@Composable
fun ItemTodayTask(
    @PreviewParameter(FakeMaterialParameterProvider::class) task: MaterialItemContract
){
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        HomeRoundedCornersImageUrl(task.itemLogo)
        // weight(1f) lets the title fill the width left after the logo. The fixed 64.dp height
        // gives every task row the same text height whatever the title length, and maxLines 4 with
        // an ellipsis cuts off longer titles.
        Text(
            text = task.itemTitle.orEmpty(),
            modifier = Modifier.weight(1f).padding(start = 8.dp).height(64.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = RenvelinTextStyles.homeTaskDescription,
        )
    }
}
