/*
 * Draws a Code 128 barcode for a string in a Compose Canvas, or an empty Box when the string is
 * null. ZXing encodes the string into a one-row bit matrix as long as the canvas, and the draw
 * loop turns each run of dark columns into one filled rectangle spanning the other side.
 * Orientation only picks which canvas axis the columns run along.
 */
package mobi.renvelin.android.ui.nuevo.profile

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.Orientation.Horizontal
import androidx.compose.foundation.gestures.Orientation.Vertical
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.util.ArrayList
import java.util.Hashtable

@Composable
fun ProfileBarcode(
    content: String?,
    orientation: Orientation = Horizontal,
    mainColor: Color = Color.Black,
    modifier: Modifier = Modifier,
) {
    if (content == null)
        Box(modifier = modifier)
    else
        Canvas(modifier = modifier) {
            // For Vertical the bars stack down the canvas, so the encoded length comes from the
            // height and each bar's length across comes from the width.
            val barcodeWidth = if (orientation==Horizontal) size.width else size.height
            val barcodeHeight = if (orientation==Horizontal) size.height else size.width
            val hints = Hashtable<EncodeHintType, ErrorCorrectionLevel>()
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
            val writer = Code128Writer()
            // Matrix columns are used directly as pixel offsets, so the requested width is the
            // canvas length in whole pixels, and a height of 1 is enough because only row 0 is
            // read.
            val bitMatrix = writer.encode(content, BarcodeFormat.CODE_128, barcodeWidth.toInt(), 1, hints)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val points = ArrayList<Offset>()
            // Start of the current dark run, or null between runs.
            var curStart: Offset? = null
            // Each run of dark modules is drawn as one bar once the run ends
            for (x in 0 until width)
                if ((if (orientation==Horizontal) bitMatrix.get(x,0) else bitMatrix.get(x,0))) {
                    if (curStart == null)
                        curStart = if (orientation == Horizontal) Offset(x.toFloat(), 0F) else Offset(0F, x.toFloat())
                    if (orientation == Horizontal)
                        points.add(Offset(x.toFloat(),0F))
                    else
                        points.add(Offset(0F,x.toFloat()))
                }
                else if (curStart != null) {
                    if (orientation == Horizontal)
                        // A run that ends at a light column x is drawn from its start up to x; for
                        // example, dark columns 10 to 13 with column 14 light give topLeft (10, 0)
                        // and size 4 by barcodeHeight.
                        drawRect(
                            color = mainColor,
                            topLeft = curStart,
                            size = Size(x - curStart.x, barcodeHeight)
                        )
                    else
                        drawRect(
                            color = mainColor,
                            topLeft = curStart,
                            size = Size(barcodeHeight, x - curStart.y)
                        )
                    curStart = null
                }
        }
}

@Preview(showSystemUi = true, widthDp = 500)
@Composable
private fun ProfileBarcodePreview () {
    ProfileBarcode(
        content = "PF000000",
        modifier = Modifier.background(Color.White).fillMaxWidth().height(50.dp)
    )
}

@Preview(showSystemUi = true, widthDp = 500, heightDp = 500)
@Composable
private fun ProfileBarcodePreview2 () {
    // The tall, narrow canvas takes the Vertical branch, so the bars stack down the 500 dp height
    // and each spans the 50 dp width.
    ProfileBarcode(
        content = "PF000000",
        orientation = Vertical,
        modifier = Modifier.background(Color.White).width(50.dp).height(500.dp)
    )
}
