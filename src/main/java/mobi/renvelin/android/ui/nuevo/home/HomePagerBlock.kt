/*
 * Shows a titled, horizontally paged carousel of cards for a generic item list, with a dot
 * indicator below that reads the same pager state. The title row's action calls onClick. Tapping a
 * card passes that page's item to onItemClick, and the caller's content lambda draws the card
 * body. An empty list renders only an empty Box, so no pager state is created.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.tools.RenvelinPagerIndicator
import mobi.renvelin.android.ui.nuevo.tools.drawColoredShadow

@OptIn(ExperimentalPagerApi::class)
@Composable
fun <T> HomePagerBlock(
    title: String,
    moreTitle: String,
    items: List<T>,
    onClick: () -> Unit,
    onItemClick: (T) -> Unit,
    content: @Composable (T) -> Unit,
) {
    if (items.isNotEmpty()) {
        // The page count is taken from items.size, so each page index maps to exactly one item.
        // The offscreen limit of 2 keeps up to two neighbouring pages on each side composed.
        val pagerState = rememberPagerState(
            pageCount = items.size,
            initialOffscreenLimit = 2,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HomeBlockTitle(
                title,
                moreTitle,
                onClick = onClick
            )
            HorizontalPager(
                state = pagerState,
                Modifier.fillMaxWidth(),
                itemSpacing = 8.dp
            ) { page ->
                // With several items the card is shifted left so the next one peeks in
                val offset: Int = if (items.size == 1) 0 else -10

                val shape = RoundedCornerShape(6f.dp)
                // A single item takes 0.93 of the width, and several items take 0.85 with the
                // leftward offset. On a 400dp pager, that is a 340dp card moved 10dp left. The
                // shadow modifier comes before clip so the shadow is drawn outside the rounded
                // outline rather than cut off by it.
                Card(
                    Modifier
                        .fillMaxWidth(if (items.size == 1) 0.93f else 0.85f)
                        .offset(offset.dp, 0.dp)
                        .drawColoredShadow(
                            color = RenvelinColors.shadow,
                            alpha = 0.3f,
                            shadowRadius = 10f.dp,
                            offsetY = 2f.dp
                        )
                        .clip(shape)
                        .clickable {
                            onItemClick(items[page])
                        },
                    shape = shape,
                    elevation = 4.dp,
                ) {
                    content(items[page])
                }
            }

            Spacer(Modifier.height(14.dp))

            // Sharing pagerState with the pager keeps the active dot on the page currently shown.
            RenvelinPagerIndicator(
                pagerState = pagerState,
                activeColor = RenvelinColors.mint,
                inactiveColor = RenvelinColors.dotGrey,
            )
            Spacer(Modifier.height(16.dp))
        }
    } else {
        Box(contentAlignment = Alignment.TopStart) {
        }
    }
}

@Preview
@Composable
private fun HomePagerBlockPreview() {
    // The two items select the multi-item width and offset, and the empty content leaves each card
    // blank.
    HomePagerBlock(
        title = "Title",
        moreTitle = "More",
        items = listOf(2, 2),
        onClick = {},
        onItemClick = {},
        content = {
        }
    )

}
