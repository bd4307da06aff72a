/*
 * Gathers the palette and text styles behind one theme access point.
 */
package mobi.renvelin.android.ui.nuevo

object RenvelinTheme {
    val colors = RenvelinColors
    val styles = RenvelinTextStyles
}
