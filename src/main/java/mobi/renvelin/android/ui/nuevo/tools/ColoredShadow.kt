/*
 * Adds a drawBehind step that paints a blurred, tinted shadow behind the content's bounds, using a
 * transparent framework Paint with a shadow layer.
 */
package mobi.renvelin.android.ui.nuevo.tools

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.drawColoredShadow(
    color: Color,
    alpha: Float = 0.2f,
    borderRadius: Dp = 0.dp,
    shadowRadius: Dp = 20.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
): Modifier = this.drawBehind {

    // Color components (0..1f)
    val red = color.red
    val green = color.green
    val blue = color.blue

    // Main colors
    val transparent = android.graphics.Color.argb(
        0,
        (red * 255).toInt(),
        (green * 255).toInt(),
        (blue * 255).toInt()
    )

    // Alpha is scaled to 0..255 and truncated, so the default 0.2 gives 51.
    val shadowColor: Int = android.graphics.Color.argb(
        (alpha * 255).toInt(),
        (red * 255).toInt(),
        (green * 255).toInt(),
        (blue * 255).toInt()
    )

    // Paint
    val paint = Paint().apply {
        // asFrameworkPaint exposes the underlying android.graphics.Paint, which provides
        // setShadowLayer.
        this.asFrameworkPaint().apply {
            // A fully transparent fill leaves only the shadow visible.
            this.color = transparent

            // Dp values are converted with the current density.
            setShadowLayer(
                shadowRadius.toPx(),
                offsetX.toPx(),
                offsetY.toPx(),
                shadowColor
            )
        }
    }

    // The rounded rectangle spans the whole draw area, and borderRadius is used for both corner
    // radii.
    drawContext.canvas.drawRoundRect(
        0f,
        0f,
        this.size.width,
        this.size.height,
        borderRadius.toPx(),
        borderRadius.toPx(),
        paint
    )
}
