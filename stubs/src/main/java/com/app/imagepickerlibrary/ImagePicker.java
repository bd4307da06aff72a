/* Stand-in for the SSImagePicker library (not served here): opens the system camera or picker and hands the picked image back. Called members only. */
package com.app.imagepickerlibrary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.app.imagepickerlibrary.listener.ImagePickerResultListener;
import com.app.imagepickerlibrary.model.PickExtension;
import com.app.imagepickerlibrary.model.PickerType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ImagePicker {
    private static final AtomicInteger requests = new AtomicInteger();

    private final Fragment fragment;
    private final ImagePickerResultListener listener;
    private boolean multipleSelection;
    private boolean compressImage;
    private PickExtension extension = PickExtension.ALL;

    private ImagePicker(Fragment fragment, ImagePickerResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public static ImagePicker registerImagePicker(Fragment fragment, ImagePickerResultListener listener) {
        return new ImagePicker(fragment, listener);
    }

    /** There is no crop screen: the image comes back as taken or picked. */
    public ImagePicker allowCropping(boolean allow) {
        return this;
    }

    /** The system picker shows its own title, count, folders and buttons. */
    public ImagePicker title(String title) {
        return this;
    }

    public ImagePicker showCountInToolBar(boolean show) {
        return this;
    }

    public ImagePicker showFolder(boolean show) {
        return this;
    }

    public ImagePicker cameraIcon(boolean show) {
        return this;
    }

    public ImagePicker doneIcon(boolean show) {
        return this;
    }

    /**
     * Ignored: the system picker opens whatever is passed here, while the library shows its own
     * picker screen when this is false.
     */
    public ImagePicker systemPicker(boolean system) {
        return this;
    }

    public ImagePicker multipleSelection(boolean multiple) {
        this.multipleSelection = multiple;
        return this;
    }

    /**
     * This only sets the JPEG quality that save() uses for a camera shot, 70 instead of 100.
     * Gallery picks come back as the picker's own URIs, unchanged, whereas the library compresses
     * picked images as well.
     */
    public ImagePicker compressImage(boolean compress) {
        this.compressImage = compress;
        return this;
    }

    public ImagePicker extension(PickExtension extension) {
        this.extension = extension;
        return this;
    }

    public void open(PickerType type) {
        if (type == PickerType.CAMERA) {
            launch(new ActivityResultContracts.TakePicturePreview(), null, bitmap -> listener.onImagePick(bitmap == null ? null : save(bitmap)));
        } else if (multipleSelection) {
            launch(new ActivityResultContracts.GetMultipleContents(), extension.mimeType, listener::onMultiImagePick);
        } else {
            launch(new ActivityResultContracts.GetContent(), extension.mimeType, listener::onImagePick);
        }
    }

    /** Registered on the activity's registry at the time of the call, and dropped once the result is in. */
    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, Result<O> result) {
        ActivityResultRegistry registry = fragment.requireActivity().getActivityResultRegistry();
        @SuppressWarnings("unchecked") ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register("image_picker_" + requests.incrementAndGet(), contract, output -> {
            launcher[0].unregister();
            result.on(output);
        });
        launcher[0].launch(input);
    }

    private Uri save(Bitmap bitmap) {
        Activity activity = fragment.requireActivity();
        File file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressImage ? 70 : 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    private interface Result<O> {
        void on(O output);
    }
}
