/*
 * Turns camera captures, gallery picks and document picks into callbacks for a subclass, and can
 * crop images along the way. The launcher methods start system activities with request codes from
 * Constants, and onActivityResult routes each returned result by that code. A single picked image
 * is first copied to a temp file and then either cropped or passed straight to onImageCropped or
 * onGif. Several picked images go to onImage one by one, uncopied and uncropped. photoUri is
 * shared by the camera launcher, the TAKE_PHOTO result branch and saved instance state, so a
 * capture can still be read after the fragment is recreated.
 */
package beta.framework.android.ui.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.constants.Constants;
import beta.framework.android.crop.Crop;
import beta.framework.android.gallery.gallery.PhotoEntry;
import beta.framework.android.ui.base.BaseFragment;
import beta.framework.android.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * This fragment is responsible for handling all the events that come after choosing a media
 * from gallery or other applications
 * You must call super.onActivityResult before yours code and onsaveInstanceState after
 */
public abstract class BaseFilePickerFragment<T extends BaseFragment.ViewHolder> extends BaseFragment<T> {
    /**
     * Prefix and suffix for temp copies; copyFile appends the file extension to the suffix, so
     * picked images end up with names such as "PickerUtilsSuffixpng".
     */
    private static final String FILE_PREFIX = "PickerUtilsPrefix";
    private static final String FILE_SUFFIX = "PickerUtilsSuffix";
    /**
     * Values returned by getGalleryPickMethod; the native method is the default.
     */
    public static final int PICK_METHOD_NATIVE = 0;
    public static final int PICK_METHOD_CUSTOM = 1;
    /**
     * Values of getCropType that cropPhoto switches on; any other value goes to otherCrop.
     */
    public static final int CROP_TYPE_SOUNDCLOUD = 0;
    public static final int CROP_TYPE_UCROP = 1;


    /**
     * Holds the camera output target between takePhotoFromCamera and the TAKE_PHOTO result, and
     * also the last single gallery pick.
     */
    protected Uri photoUri;
    protected Uri fileUri;
    protected Uri audioUri;
    protected Uri videoUri;
    protected ClipData clipDataPhoto, clipDataVideo;
    /**
     * Set only by createImage(true, ...), that is, when the crop destination file is made.
     */
    protected String croppedPhotoAbsPath;
    protected Uri croppedPhotoUri;

    public BaseFilePickerFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the camera target stored under the same key by onSaveInstanceState, so a photo
        // taken while the fragment was recreated can still be found in the TAKE_PHOTO branch.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("bundle_key_min_app_version")) {
                photoUri = savedInstanceState.getParcelable("bundle_key_min_app_version");
            }
        }
    }

    /**
     * Default hooks: subclasses override these to change the pick action, crop behaviour and
     * multi-selection, and to receive results; the default bodies do nothing.
     */
    protected boolean shouldCrop() {
        return true;
    }

    protected String getPickAction() {
        return Intent.ACTION_PICK;
    }

    protected void onGif(Uri uri) {
    }

    protected void onImage(Uri uri) {
    }

    protected void onVideo(Uri uri) {
    }

    protected void onFile(Uri uri) {
    }

    protected void onImageCropped(Uri uri) {
        // overridden by the sub class
    }

    protected boolean pickMany() {
        return false;
    }

    protected void onAudio(Uri uri) {
    }

    protected int getGalleryPickMethod() {
        return PICK_METHOD_NATIVE;
    }

    protected int getCropType() {
        return CROP_TYPE_SOUNDCLOUD;
    }

    protected void onChoosePhotoCustom(Intent data) {
    }

    protected void choosePhotoFromGalleryCustom() {
    }

    protected void onChooseVideoCustom(Intent data) {
    }

    protected void chooseVideoFromGalleryCustom() {
    }

    protected void onChooseMediaCustom(Intent data) {
    }

    protected void chooseMediaFromGalleryCustom() {
    }

    /**
     * Results other than RESULT_OK are dropped before any branch runs, so cancelled picks never
     * reach the callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(BaseFilePickerFragment.class.getSimpleName(), "requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data + ", photoUri = " + photoUri);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        Context context = getContext();

        switch (requestCode) {
            // crop result
            case Crop.REQUEST_CROP:
                if (data != null) {
                    onImageCropped(Crop.getOutput(data));
                }
                break;
            // photo taken with the camera
            case Constants.TAKE_PHOTO:
                // The camera returns no Uri of its own here; the image is read from the photoUri
                // that was set before launch.
                if (photoUri != null) {
                    if (shouldCrop()) {
                        cropPhoto(photoUri);
                    } else {
                        onImageCropped(photoUri);
                    }
                }
                break;
            // photo picked from the gallery
            case Constants.CHOOSE_PHOTO:
                if (data == null) {
                    return;
                }

                // A single pick arrives either as getData or as a one-item ClipData; both paths
                // end in handleIfOneImagePicked, so they are copied and cropped in the same way.
                clipDataPhoto = data.getClipData();
                if (clipDataPhoto == null) {
                    photoUri = data.getData();

                    if (photoUri != null) {
                        handleIfOneImagePicked(photoUri);
                    }
                    return;
                }

                if (clipDataPhoto.getItemCount() == 1) {
                    Uri imageUri = clipDataPhoto.getItemAt(0).getUri();
                    handleIfOneImagePicked(imageUri);
                    return;
                }


                // With two or more items, each non-null Uri goes straight to onImage, with no
                // copy, gif check or crop.
                for (int i = 0; i < clipDataPhoto.getItemCount(); i++) {
                    ClipData.Item item = clipDataPhoto.getItemAt(i);
                    Uri imageUri = item.getUri();
                    if (imageUri != null) {
                        onImage(imageUri);
                    }
                }
                break;
            // video recorded with the camera or picked from the gallery
            case Constants.RECORD_VIDEO:
            case Constants.CHOOSE_VIDEO:
                if (data == null) {
                    return;
                }

                // Unlike photos, a one-item ClipData of videos goes through the loop, and every
                // non-null Uri reaches onVideo.
                clipDataVideo = data.getClipData();
                if (clipDataVideo == null) {
                    videoUri = data.getData();

                    if (videoUri != null) {
                        onVideo(videoUri);
                    }
                    return;
                }

                for (int i = 0; i < clipDataVideo.getItemCount(); i++) {
                    ClipData.Item item = clipDataVideo.getItemAt(i);
                    Uri videoUri = item.getUri();
                    if (videoUri != null) {
                        onVideo(videoUri);
                    }
                }
                break;
            // file picked
            case Constants.CHOOSE_FILE:
                if (data != null) {
                    fileUri = data.getData();
                }
                if (fileUri != null) {
                    onFile(fileUri);
                }
                break;
            // audio picked
            case Constants.CHOOSE_AUDIO:
                if (data != null) {
                    audioUri = data.getData();
                }
                if (audioUri != null) {
                    onAudio(audioUri);
                }
                break;
            // The custom cases pass the raw Intent through, which may be null; the subclass
            // decides how to read it, for example with getPhotos.
            case Constants.CHOOSE_PHOTO_CUSTOM:
                onChoosePhotoCustom(data);
                break;
            case Constants.CHOOSE_VIDEO_CUSTOM:
                onChooseVideoCustom(data);
                break;
            case Constants.CHOOSE_MEDIA_CUSTOM:
                onChooseMediaCustom(data);
                break;

        }
    }

    /**
     * Always returns a list, empty when there is no Intent or no "gallery_data" extra, so callers
     * need no null check.
     */
    protected ArrayList<PhotoEntry> getPhotos(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }

        ArrayList<PhotoEntry> photos = data.getParcelableArrayListExtra("gallery_data");

        if (photos == null) {
            return new ArrayList<>();
        }

        return photos;
    }

    /**
     * The image is copied to a temp file first, so the gif check and the crop work on a local
     * path; that path is handed on as a file Uri.
     */
    private void handleIfOneImagePicked(Uri uri) {
        // A null path means the copy failed, and nothing is reported to the subclass.
        String imgPath = copyFile(getContext(), uri);

        if (imgPath == null) {
            return;
        }

        Uri toView = Uri.fromFile(new File(imgPath));


        // The gif check works on the copied name, whose extension comes from copyFile; "image/gif"
        // yields "...PickerUtilsSuffixgif", and a matching name skips the crop entirely.
        if (imgPath != null && (imgPath.endsWith("gif") || imgPath.endsWith("GIF"))) {
            onGif(toView);
        } else {
            if (toView != null) {
                if (shouldCrop()) {
                    cropPhoto(toView);
                } else {
                    onImageCropped(toView);
                }
            }
        }
    }

    protected void cropPhotoSoundcloud(Uri photoUri) {
        // createImage(true, 0) records croppedPhotoAbsPath and, because mode is not 1, returns a
        // FileProvider Uri as the crop destination.
        croppedPhotoUri = createImage(true, 0);
        Crop crops  = Crop.of(photoUri, croppedPhotoUri);
        int[] ratio = cropWithRatio();

        // Only the first two entries are used, and shorter or null arrays leave that option off;
        // the default ratio {1, 1} gives a square crop, and maxSize is off by default.
        if (ratio != null && ratio.length > 1) {
            crops.withAspect(ratio[0], ratio[1]);
        }

        int[] maxSize = maxSize();
        if (maxSize != null && maxSize.length > 1) {
            crops.withMaxSize(maxSize[0], maxSize[1]);
        }

        // The crop result comes back through onActivityResult under Crop.REQUEST_CROP, where
        // onImageCropped receives the output Uri.
        crops.start(getContext(), this);
    }

    protected void cropPhotoUcrop(Uri photoUri) {
        //not implemented
    }

    private void cropPhoto(Uri photoUri) {
        switch (getCropType()) {
            case CROP_TYPE_SOUNDCLOUD:
                cropPhotoSoundcloud(photoUri);
                break;
            case CROP_TYPE_UCROP:
                cropPhotoUcrop(photoUri);
                break;
            default:
                otherCrop(photoUri);
                break;
        }
    }

    protected void otherCrop(Uri photoUri) {
        //this is called in cropPhoto for any cropType not declared above
    }

    protected int[] cropWithRatio() {
        return new int[]{1, 1};
    }

    protected int[] maxSize() {
        return null;
    }

    @Override
    protected void onPermissionsRequestSuccess(int requestCode) {
        // Each permission request code made by the *WithPermissionCheck methods maps to the
        // launcher it guards; unknown codes are ignored.
        switch (requestCode) {
            case Constants.REQUEST_CAMERA_PERMISSION: {
                takePhotoFromCamera();
                break;
            }
            case Constants.REQUEST_STORAGE_PERMISSION: {
                choosePhotoFromGallery();
                break;
            }
            case Constants.REQUEST_CAMERA_VIDEO_PERMISSION: {
                captureVideoFromCamera();
                break;
            }
            case Constants.REQUEST_STORAGE_VIDEO_PERMISSION: {
                chooseVideoFromGallery();
                break;
            }
            case Constants.REQUEST_STORAGE_FILE_PERMISSION: {
                chooseFileFromExplorer();
                break;
            }
            case Constants.REQUEST_STORAGE_AUDIO_PERMISSION: {
                chooseAudioFromExplorer();
                break;
            }

        }
    }

    /**
     * A non-crop image always ends with mode -1, so it is served through the FileProvider.
     */
    protected Uri createImage() {
        return createImage(false, -1);
    }

    protected Uri createImage(boolean isCrop, int mode) {
        File output = null;
        try {
            // requireNonNull throws if the fragment has no Context; an IOException is only
            // printed, and the method then returns null.
            output = FileUtils.createImageFile(Objects.requireNonNull(getContext()), false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (output == null) {
            return null;
        }

        if (isCrop) {
            croppedPhotoAbsPath = output.getAbsolutePath();
        } else {
            // Forcing mode to -1 means only crop destinations can ever become plain file Uris.
            mode = -1;
        }

        return getUriForFile(output, mode);
    }

    protected Uri getUriForFile(File file, int mode) {
        Uri photoUri;
        // mode 1 gives a plain file uri, anything else goes through the FileProvider
        if (mode == 1) {
            photoUri = Uri.fromFile(file);
        } else {
            // The authority is the application id plus ".provider", which must match a provider
            // declared for the app.
            photoUri = FileProvider.getUriForFile(getContext(), FrameworkLoader.getApplicationId() + ".provider", file);
        }

        return photoUri;
    }

    /**
     * Camera flows ask for camera and storage permissions and pick flows ask for storage only;
     * each passes the request code that onPermissionsRequestSuccess switches on.
     */
    protected boolean takePhotoWithPermissionCheck() {
        return mCheckAndRequestPermissions(Constants.CAMERA_AND_STORAGE_PERMISSION, Constants.REQUEST_CAMERA_PERMISSION);
    }

    protected boolean pickPhotoFromGalleryWithPermissionCheck() {
        return mCheckAndRequestPermissions(Constants.STORAGE_PERMISSIONS, Constants.REQUEST_STORAGE_PERMISSION);
    }

    protected boolean pickAudioWithPermissionCheck() {
        return mCheckAndRequestPermissions(Constants.STORAGE_PERMISSIONS, Constants.REQUEST_STORAGE_AUDIO_PERMISSION);
    }

    protected boolean pickFileWithPermissionCheck() {
        return mCheckAndRequestPermissions(Constants.STORAGE_PERMISSIONS, Constants.REQUEST_STORAGE_FILE_PERMISSION);
    }

    protected boolean pickVideoFromGalleryWithPermissionCheck() {
        return mCheckAndRequestPermissions(Constants.STORAGE_PERMISSIONS, Constants.REQUEST_STORAGE_VIDEO_PERMISSION);
    }

    protected void takePhotoFromCamera() {
        // If createImage returns null, EXTRA_OUTPUT is null, and the TAKE_PHOTO branch then does
        // nothing because photoUri is null.
        photoUri = createImage();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // photoUri is stored before launching because the capture result is read back from this
        // field in case TAKE_PHOTO.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        Log.e(BaseFilePickerFragment.class.getSimpleName(), "photoUri = " + photoUri);
        startActivityForResult(intent, Constants.TAKE_PHOTO);
    }

    protected void choosePhotoFromGallery() {
        Intent intent = new Intent(getPickAction());
        boolean canUploadMultiple = pickMany();
        // EXTRA_LOCAL_ONLY asks pickers to offer only content that is already on the device.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        // With multiple selection the results arrive as ClipData, which case CHOOSE_PHOTO handles.
        if (canUploadMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        // Limits the pick to images in external MediaStore storage; the action itself comes from
        // getPickAction, ACTION_PICK by default.
        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, Constants.CHOOSE_PHOTO);
    }


    protected boolean recordVideoWithPermissionCheck() {
        return mCheckAndRequestPermissions(Constants.CAMERA_AND_STORAGE_PERMISSION, Constants.REQUEST_CAMERA_VIDEO_PERMISSION);
    }

    protected void captureVideoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The recorder is started only when some activity can handle ACTION_VIDEO_CAPTURE;
        // otherwise the call does nothing.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, Constants.RECORD_VIDEO);
        }
    }

    protected void chooseVideoFromGallery() {
        Intent intent = new Intent(getPickAction());
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        boolean canUploadMultiple = pickMany();
        if (canUploadMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        intent.setDataAndType(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        startActivityForResult(intent, Constants.CHOOSE_VIDEO);
    }

    private void chooseFileFromExplorer() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, Constants.CHOOSE_FILE);
    }

    private void chooseAudioFromExplorer() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");

        startActivityForResult(intent, Constants.CHOOSE_AUDIO);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only photoUri is saved; the other Uris and ClipData fields start empty after recreation.
        outState.putParcelable("bundle_key_min_app_version", photoUri);
    }

    private String copyFile(Context c, Uri uri) {
        try {
            File file;
            if ("content".equals(uri.getScheme())) {
                file = File.createTempFile(FILE_PREFIX, FILE_SUFFIX + MimeTypeMap.getSingleton().getExtensionFromMimeType(c.getContentResolver().getType(uri)));
            } else {
                String str = uri.toString();
                // A Uri string with no dot makes lastIndexOf return -1, so substring throws; the
                // catch below turns that into a null result.
                file = File.createTempFile(FILE_PREFIX, FILE_SUFFIX + str.substring(str.lastIndexOf(".")));
            }
            // try-with-resources closes both streams even when the copy throws; any failure
            // returns null rather than a partial path.
            try (InputStream oInputStream = c.getContentResolver().openInputStream(uri);
                 OutputStream oOutputStream = new FileOutputStream(file)) {
                copyData(oInputStream, oOutputStream);
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void copyData(InputStream source, OutputStream target) throws Exception {
        byte[] buffer = new byte[8192];
        int bytesRead;
        // read returns -1 at end of stream, which ends the loop; each chunk of up to 8192 bytes is
        // written with its actual length.
        while ((bytesRead = source.read(buffer)) > 0) {
            target.write(buffer, 0, bytesRead);
        }
        target.flush();
    }
}
