/*
 * Straightens a photo according to its EXIF orientation. ImageRotationAsync runs on a background
 * thread. There it decodes the file with out-of-memory retries, rotates the bitmap, and writes it
 * as a PNG into the cache directory. The new File, or null on failure, is delivered to the
 * callback on the main thread. rotateBitmap can also be used on its own for an already decoded
 * bitmap.
 */
package beta.framework.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import beta.framework.android.FrameworkLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageRotation {

    private static File rotatePhotoFile(File file) {
        if (file == null) {
            return null;
        }
        // If decoding fails, a null bitmap flows on: rotateImage returns it unchanged, and
        // saveBitmapInFile then fails and returns null.
        Bitmap bitmap = decodeFile(file, 1);
        bitmap = rotateBitmap(file.getAbsolutePath(), bitmap);
        return saveBitmapInFile(bitmap);
    }

    /**
     * Doubles inSampleSize after each OutOfMemoryError, trying 1, 2, 4, 8, 16 and 32. A failure at
     * 32 gives null. Other exceptions are not caught here.
     */
    private static Bitmap decodeFile(File file, int simpleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap scaledBitmap = null;

        try {
            options.inSampleSize = simpleSize;
            scaledBitmap = BitmapFactory.decodeFile(file.getPath(), options);
        } catch (OutOfMemoryError e) {
            if (simpleSize >= 20) {
                return null;
            }
            return decodeFile(file, simpleSize * 2);
        }
        return scaledBitmap;
    }

    private static File saveBitmapInFile(Bitmap bitmap) {
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // would write to the same file.
        File imageFile = new File(FrameworkLoader.getContext().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".png");
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(imageFile.getAbsolutePath());
            // PNG is lossless, so the rotated copy keeps the decoded pixels. With a null bitmap
            // this throws inside the try and the method returns null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return imageFile;
    }

    public static Bitmap rotateBitmap(String filePath, Bitmap bitmap) {
        ExifInterface ei;
        try {
            ei = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
        // A missing orientation tag reads as 0 and falls through the switch untouched.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

        // Only the three pure rotations are handled. The mirrored orientations return the bitmap
        // unrotated.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateImage(bitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateImage(bitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateImage(bitmap, 270);
                break;
        }
        return bitmap;
    }

    private static Bitmap rotateImage(Bitmap src, float degree) {
        if (src == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Creates a new bitmap through the matrix with filtering. Width and height swap for 90 and
        // 270 degrees.
        Bitmap bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return bmp;
    }

    public static class ImageRotationAsync extends AsyncTask<Void, Void, File> {

        private final File file;

        public interface Callback {
            void callback(File rotatedFile);
        }

        private final Callback callback;


        public ImageRotationAsync(File file, Callback callback) {
            this.callback = callback;
            this.file = file;
        }

        /**
         * Runs on the worker thread, so decoding and file writing stay off the main thread.
         */
        @Override
        protected File doInBackground(Void... voids) {
            if (file == null) {
                return null;
            }
            return rotatePhotoFile(file);
        }

        /**
         * Runs on the main thread and passes the result through even when it is null, so a
         * callback must handle failure.
         */
        @Override
        protected void onPostExecute(File result) {
            if (callback != null) {
                callback.callback(result);
            }
        }
    }
}
