/*
 * Renders text as a QR code bitmap. It first asks ZXing for a square matrix as wide as the display
 * minus OFFSET, and falls back to a 200 dp square when that attempt throws. It then paints set
 * modules black and the rest white into an ARGB_4444 bitmap of the matrix size.
 */
package beta.framework.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRCodeUtils {

    private static int OFFSET;

    public static Bitmap textToImageEncode(Context context, String data) throws WriterException {

        int LOCAL_WIDTH = UIUtils.convertDpToPx(context, 200);
        int LOCAL_HEIGHT = UIUtils.convertDpToPx(context, 200);

        BitMatrix bitMatrix = null;

        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            // The display width is used for both sides, so the requested code is square.
            bitMatrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size.x - OFFSET, size.x - OFFSET, null);
        } catch (Exception e) {
            // An IllegalArgumentException in the fallback returns null, while a WriterException
            // propagates to the caller.
            try {
                bitMatrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, LOCAL_WIDTH, LOCAL_HEIGHT, null);
            } catch (IllegalArgumentException illegalArgumentException) {
                return null;
            }
        }

        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            // Pixels are stored row by row, so module (x, y) lands at y * width + x, the layout
            // setPixels reads with stride bitMatrixWidth.
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }
}
