package mobi.renvelin.android.ui.nuevo.tools

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi-preview used by the design-time previews: the same composable on a medium phone, with a
 * very large font and on a large screen.
 */
@Preview(name = "Medium", device = Devices.PHONE, showBackground = true)
@Preview(name = "Very large font", fontScale = 1.5f, showBackground = true)
@Preview(name = "Large", device = Devices.TABLET, showBackground = true)
annotation class RenvelinPreviewsMVL
