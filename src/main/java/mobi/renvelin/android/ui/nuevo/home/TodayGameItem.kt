/*
 * Draws the game card of the "today" list, but only when gameVisible is true. The card fills the
 * width, is inset 16 dp at the sides and bottom, and has 8 dp rounded corners and a colored
 * shadow. Its content is GameBlockContent, which gets onGameClick unchanged.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.tools.drawColoredShadow

/**
 * Tarjeta de juego con sombra coloreada; solo se muestra si [gameVisible].
 */
@Composable
internal fun LazyItemScope.TodayGameItem(
    gameVisible: Boolean,
    onGameClick: () -> Unit
) {
    // When this is false nothing is emitted, so the lazy item stays in the list but takes no
    // height.
    if (gameVisible) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .drawColoredShadow(
                    color = RenvelinColors.shadow,
                    alpha = 0.3f,
                    shadowRadius = 10.dp,
                    offsetY = 2.dp
                ),
            shape = RoundedCornerShape(8.dp)
        ) {
            GameBlockContent(onGameClick = onGameClick)
        }
    }
}
