/*
 * Draws a row of page dots for an accompanist pager and marks the current page in the active
 * colour. With fewer than seven pages it draws one equal dot per page. Otherwise it slides a
 * six-dot window around the current page and shrinks each dot by its distance from that page. Each
 * dot in the window sits in a DotWrapper slot.
 */
package mobi.renvelin.android.ui.nuevo.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState

private val indicatorSize = 6.dp

/**
 * Centres a dot in a fixed indicatorSize box, so 5dp and 3dp dots take the same slot as full dots
 * and the row spacing stays even.
 */
@Composable
fun DotWrapper(modifier: Modifier) {
    Box(Modifier.size(indicatorSize), contentAlignment = Alignment.Center) {
        Box(modifier)
    }
}

@Composable
fun RenvelinPagerIndicator(
    pagerState: PagerState,
    activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = indicatorSize,
    spacing: Dp = 8.dp,
    indicatorShape: Shape = CircleShape
) {
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { spacing.roundToPx() }
    Box(contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val indicatorModifier = Modifier
                .size(width = indicatorWidth, height = indicatorWidth)
                .background(color = inactiveColor, shape = indicatorShape)

            val activeIndicatorModifier = Modifier
                .size(width = indicatorWidth, height = indicatorWidth)
                .background(color = activeColor, shape = indicatorShape)

            // These smaller inactive dots mark pages two steps away (5dp) and three or more steps
            // away (3dp) from the current page.
            val indicator2Modifier = Modifier
                .size(width = 5.dp, height = 5.dp)
                .background(color = inactiveColor, shape = indicatorShape)

            val indicator3Modifier = Modifier
                .size(width = 3.dp, height = 3.dp)
                .background(color = inactiveColor, shape = indicatorShape)

            if (pagerState.pageCount >= 7) {
                val count = 3 // Visible elements at the sides of the active dot
                // The window [startIndex, endIndex) widens by two on each pass. It moves down when
                // there is room below, otherwise up, and then up when there is room above,
                // otherwise down. With seven or more pages it always ends six wide: page 5 of 10
                // shows 2 to 7, page 0 shows 0 to 5, and page 9 shows 4 to 9.
                var startIndex = pagerState.currentPage
                var endIndex = pagerState.currentPage

                repeat(count) {
                    if (startIndex > 0) startIndex-- else if (endIndex < pagerState.pageCount) endIndex++
                    if (endIndex < pagerState.pageCount) endIndex++ else if (startIndex > 0) startIndex--
                }

                // This stays true for dots before the current page and turns false once that page
                // is drawn, so later dots take the negative-distance branch.
                var active = true
                for (index in startIndex until endIndex) {
                    when {
                        pagerState.currentPage == index -> {
                            active = false
                            DotWrapper(activeIndicatorModifier)
                        }

                        active -> {
                            // A distance of 1 gets a full-size inactive dot, 2 gets a 5dp dot, and
                            // anything further gets a 3dp dot. The else branch below mirrors this
                            // for dots after the current page.
                            when (pagerState.currentPage - index) {
                                1 -> DotWrapper(indicatorModifier)
                                2 -> DotWrapper(indicator2Modifier)
                                else -> DotWrapper(indicator3Modifier)
                            }
                        }

                        else -> when (pagerState.currentPage - index) {
                            -1 -> DotWrapper(indicatorModifier)
                            -2 -> DotWrapper(indicator2Modifier)
                            else -> DotWrapper(indicator3Modifier)
                        }
                    }
                }

            } else {
                // Short pagers draw every page at full size, without the DotWrapper slot.
                repeat(pagerState.pageCount) { index ->
                    when (index) {
                        pagerState.currentPage -> Box(activeIndicatorModifier)
                        else -> Box(indicatorModifier)
                    }

                }
            }
        }
    }
}
