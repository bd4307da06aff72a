/*
 * Decodes images from a file or an input stream, retrying at coarser sampling whenever decoding
 * runs out of memory. Each short overload fills in defaults and delegates to the four-argument
 * form. That form multiplies the sample size by the step after every OutOfMemoryError until the
 * size reaches the limit. Any other exception ends in null.
 */
package beta.framework.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Starting inSampleSize; 1 decodes at full resolution.
     */
    private static final int DEFAULT_SIMPLE_SIZE = 1;
    /**
     * Once a failing attempt's sample size is at or above this, the decode gives up with null.
     */
    private static final int DEFAULT_MAX_SIMPLE_SIZE = 20;
    /**
     * Multiplier applied to the sample size before each retry.
     */
    private static final int DEFAULT_STEP = 2;

    public static Bitmap decodeFile(File file) {
        return decodeFile(file, DEFAULT_SIMPLE_SIZE);
    }

    public static Bitmap decodeFile(File file, int simpleSize) {
        return decodeFile(file, simpleSize, DEFAULT_MAX_SIMPLE_SIZE);
    }

    public static Bitmap decodeFile(File file, int simpleSize, int maxSimpleSize) {
        return decodeFile(file, simpleSize, maxSimpleSize, DEFAULT_STEP);
    }

    /**
     * With the defaults, the sample sizes tried are 1, 2, 4, 8, 16 and 32, because 16 is still
     * below 20. A failure at 32 returns null. A sample size of 4 decodes at a quarter of the width
     * and height.
     */
    public static Bitmap decodeFile(File file, int simpleSize, int maxSimpleSize, int step) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inSampleSize = simpleSize;
            bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        } catch (OutOfMemoryError e) {
            if (simpleSize >= maxSimpleSize) {
                return null;
            }
            return decodeFile(file, simpleSize * step, maxSimpleSize, step);
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }

    public static Bitmap decodeStream(InputStream inputStream) {
        return decodeStream(inputStream, DEFAULT_SIMPLE_SIZE);
    }

    public static Bitmap decodeStream(InputStream inputStream, int simpleSize) {
        return decodeStream(inputStream, simpleSize, DEFAULT_MAX_SIMPLE_SIZE);
    }

    public static Bitmap decodeStream(InputStream inputStream, int simpleSize, int maxSimpleSize) {
        return decodeStream(inputStream, simpleSize, maxSimpleSize, DEFAULT_STEP);
    }

    /**
     * The whole stream is copied into memory first, so the same bytes can be decoded again on
     * retry. A stream cannot be rewound. A read error returns null before any decode is tried.
     */
    public static Bitmap decodeStream(InputStream inputStream, int simpleSize, int maxSimpleSize, int step) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int r;
            while ((r = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, r);
            }
        } catch (IOException e) {
            return bitmap;
        }
        try {
            options.inSampleSize = simpleSize;
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
        } catch (OutOfMemoryError e) {
            if (simpleSize >= maxSimpleSize) {
                return null;
            }
            // The retry gets a fresh stream over the buffered bytes, because the failed decode has
            // already consumed the first one.
            return decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), simpleSize * step, maxSimpleSize, step);
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }
}
