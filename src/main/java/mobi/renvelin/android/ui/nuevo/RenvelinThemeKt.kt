/*
 * Builds the app's Material theme. One font family becomes the default typography, and a light
 * color set overrides only primary and background with palette colors. JvmName pins the generated
 * Java class name.
 */
@file:JvmName("RenvelinThemeKt")

package mobi.renvelin.android.ui.nuevo

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import mobi.renvelin.android.R

/**
 * Regular gives no weight, so it defaults to Normal. Medium, Bold and Black map to their own
 * files.
 */
internal val CommissionerFontFamily = FontFamily(
    Font(R.font.commissioner_regular),
    Font(R.font.commissioner_medium, FontWeight.Medium),
    Font(R.font.commissioner_bold, FontWeight.Bold),
    Font(R.font.commissioner_black, FontWeight.Black),
)

private val RenvelinTyporaphy =
    Typography(defaultFontFamily = CommissionerFontFamily)

@Composable
fun RenvelinMaterialTheme(
    content: @Composable () -> Unit,
) {
    // Colors not set here keep their lightColors defaults, such as surface and error.
    MaterialTheme(
        colors = lightColors(
            primary = RenvelinColors.mint,
            background = RenvelinColors.background,
        ),
        typography = RenvelinTyporaphy,
        content = content,
    )
}
