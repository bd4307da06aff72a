/*
 * Shows the profile barcode screen. The header shows the code as text with a back action, and
 * below it a white full-size box centres a ProfileBarcode drawn in vertical orientation.
 */
package mobi.renvelin.android.ui.nuevo.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation.Vertical
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout

/**
 * The user's barcode drawn large and upright on white, for a scanner; the code itself is the
 * title.
 */
@Composable
fun ProfileBarcodeScreen(barcode: String?, onBackClick: () -> Unit) {
    // A null barcode shows an empty title, while ProfileBarcode still receives the null itself.
    RenvelinBaseHeaderLayout(title = barcode.orEmpty(), onBackClick = onBackClick) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(vertical = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            // The barcode is 120 dp wide and takes the full height left after 32 dp top and
            // bottom, a tall strip for the vertical orientation.
            ProfileBarcode(
                content = barcode,
                orientation = Vertical,
                modifier = Modifier
                    .width(120.dp)
                    .fillMaxHeight()
            )
        }
    }
}
