package beta.framework.android.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * Builds the image-crop request (source, output, aspect, maximum size) and starts it through the
 * system crop action. The result comes back to the fragment under REQUEST_CROP; getOutput reads the
 * cropped image's uri from it.
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;
    public static final String ACTION_CROP = "com.android.camera.action.CROP";

    private final Intent cropIntent;

    private Crop(Uri source, Uri destination) {
        cropIntent = new Intent(ACTION_CROP);
        cropIntent.setDataAndType(source, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        cropIntent.putExtra("return-data", false);
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    public Crop withAspect(int x, int y) {
        cropIntent.putExtra("aspectX", x);
        cropIntent.putExtra("aspectY", y);
        return this;
    }

    public Crop withMaxSize(int width, int height) {
        cropIntent.putExtra("outputX", width);
        cropIntent.putExtra("outputY", height);
        return this;
    }

    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(new Intent(cropIntent), REQUEST_CROP);
    }

    /**
     * The output uri the request was started with, or the result's data uri when the crop app
     * returned only that.
     */
    public static Uri getOutput(Intent result) {
        Uri output = result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return output != null ? output : result.getData();
    }
}
