/*
 * Holds the app's fixed palette as Compose colors in 0xAARRGGBB form. Each name ending in a number
 * keeps its base color's RGB with a lower alpha.
 */
package mobi.renvelin.android.ui.nuevo

import androidx.compose.ui.graphics.Color

/**
 * Палитра renvelin.
 */
object RenvelinColors {
    val homeCaptionBlack = Color(0xFF232424)
    /**
     * 0x80 is 128 of 255, about 50% opacity. The 4D, 33, B3 and 1A prefixes below give about 30%,
     * 20%, 70% and 10%.
     */
    val homeCaptionBlack50 = Color(0x80232424)
    val background = Color(0xFFF7F9FA)
    val dotGrey = Color(0xFFA1B6C1)
    val primaryGrey = Color(0xFF848789)
    val primaryGrey30 = Color(0x4D848789)
    val white = Color(0xFFFFFFFF)
    val white70 = Color(0xB3FFFFFF)
    val white20 = Color(0x33FFFFFF)
    val white50 = Color(0x80FFFFFF)
    val bottomBarBackground = Color(0xFFF6FBFD)
    val redOld = Color(0xFFCB2554)
    val redBg = Color(0x80F5D3DD)
    val eventBgOffline = Color(0xFF95B6C9)
    val eventBgOnline = Color(0xFFB8CD86)
    val diseaseBg = Color(0xFFDDDDDD)
    val dialogDim = Color(0x4D000000)
    val deleteButtonBg = Color(0xFFFAE9EE)
    val fullBlack = Color(0xFF000000)
    /**
     * This black is 0D092D, not 000000; fullBlack holds the pure value.
     */
    val black = Color(0xFF0D092D)
    val black10 = Color(0x1A0D092D)
    val black20 = Color(0x330D092D)
    val gray = Color(0xFF8F8E96)
    val grayDark = Color(0xFF605E6E)
    val grayLight = Color(0xFFD1D1D6)
    val mint = Color(0xFF00CDB8)
    val mintMid = Color(0xFF7FE6DB)
    val mint20 = Color(0x3300CDB8)
    val mintLight = Color(0xFFC6FFF8)
    val red = Color(0xFFFF3F61)
    val shadow = Color(0xFF007165)
    val shadow30 = Color(0x4D007165)
    val indigo = Color(0xFF231976)
    val link = Color(0xFF0645AD)
    val greyNew = Color(0xFFA1A1A1)
    /**
     * divider takes black10's value, so editing black10 also changes every divider.
     */
    val divider = black10
}
