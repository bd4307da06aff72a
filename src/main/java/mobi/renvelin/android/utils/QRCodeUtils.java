/*
 * Renders a string as a black-and-white QR code bitmap and can put it into an ImageView. It first
 * tries a square as wide as the device screen in pixels, and falls back to 200 by 200 dp when that
 * attempt throws. The resulting bit matrix is copied pixel by pixel into an ARGB_4444 bitmap.
 */
package mobi.renvelin.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import mobi.renvelin.android.AppLoader;

public class QRCodeUtils {
    /**
     * Fallback code size in dp, converted to pixels for the current screen density before use.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 200;
    private static final int OFFSET = 0;

    //Function to create a QR code image from data passed in string format
    public static Bitmap textToImageEncode(Context context, String data) throws WriterException {
        // Null context or data returns null instead of a bitmap, so callers must handle null.
        if(context == null || data == null) return null;

        int width = MUiUtils.convertDpToPx(context, WIDTH);
        int height = MUiUtils.convertDpToPx(context, HEIGHT);

        BitMatrix bitMatrix;
        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point screenSize = new Point();

            Display display = manager.getDefaultDisplay();
            display.getSize(screenSize);

            // Both sides use the screen width, so the code is square and fills the width in
            // portrait.
            bitMatrix = new QRCodeWriter().encode(
                    data,
                    BarcodeFormat.QR_CODE,
                    screenSize.x + OFFSET,
                    screenSize.x + OFFSET,
                    null
            );

        } catch (Exception e) {
            // Fall back to a fixed size when the screen-sized code can't be created
            try {
                // A WriterException thrown here reaches the caller, while an
                // IllegalArgumentException, which ZXing raises for empty content, makes the method
                // return null.
                bitMatrix = new QRCodeWriter().encode( data,
                        BarcodeFormat.QR_CODE, width, height, null
                );
            } catch (IllegalArgumentException exception) {
                return null;
            }
        }

            int bitMatrixWidth = bitMatrix.getWidth();
            int bitMatrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
            // Pixels are stored row by row, so module (x, y) lands at index y * width + x; in a
            // 3-wide matrix, (2, 1) is index 5.
            for (int y = 0; y < bitMatrixHeight; y++) {
                int offset = y * bitMatrixWidth;
                for (int x = 0; x < bitMatrixWidth; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ?
                            0xff000000 :
                            0xffffffff;
                }
            }

            // ARGB_4444 uses half the memory of ARGB_8888, and pure black and white survive it
            // exactly.
            Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);

            return bitmap;
    }

    /**
     * Encoding errors are logged and leave the ImageView unchanged, as does a null result or a
     * null view.
     */
    public static void setupQrCodeImage(String qrCodeString, ImageView qrCode) {
        Bitmap bitmap = null;
        try {
            bitmap = QRCodeUtils.textToImageEncode(AppLoader.applicationContext, qrCodeString);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if(bitmap != null && qrCode != null) {
            qrCode.setImageBitmap(bitmap);
        }
    }
}
