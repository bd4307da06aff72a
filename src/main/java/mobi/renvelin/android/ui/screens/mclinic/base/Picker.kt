/*
 * Lets a fragment pick an image from the gallery or take a photo with the camera and passes the
 * resulting file path to a callback. Each source has a permission launcher whose grant starts a
 * content launcher, and that launcher's result reaches the callback. The register methods must run
 * before the fragment reaches STARTED, as the activity result library requires, and before
 * pickGallery or pickCamera, which do nothing while their launchers are null.
 */
package mobi.renvelin.android.ui.screens.mclinic.base

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper

class Picker {

    private var cameraGetContentLauncher: ActivityResultLauncher<Uri>? = null

    private var cameraPickerLauncher: ActivityResultLauncher<String>? = null

    private var galleryGetContentLauncher: ActivityResultLauncher<String?>? = null

    private var galleryPickerLauncher: ActivityResultLauncher<String>? = null

    fun registerGallery(
        fragment: Fragment,
        callback: (path: String) -> Unit
    ) {
        galleryGetContentLauncher = fragment.registerForActivityResult(
            GetContentContract()
        ) { resultUri ->
            if (resultUri != null) {
                // The picked content is copied into a new temp file, so the callback gets a plain
                // file path instead of the Uri.
                callback(PickerUtils.getFile(fragment.requireContext(), resultUri))
            }
        }
        galleryPickerLauncher = fragment.registerForActivityResult<String, Boolean>(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted!!) {
                galleryGetContentLauncher?.launch(PickerUtils.FILE_IMAGE_TYPE)
            } else {
                DialogHelper.createValidationDialog(fragment.requireContext(),
                    fragment.requireContext().getString(R.string.mclinic_permission_needed_read_storage)
                )
            }
        }
    }

    fun registerCamera(
        fragment: Fragment,
        callback: (path: String) -> Unit
    ) {
        // One temp file is made per registration and used as the target for every photo, so each
        // capture overwrites it and the callback always gets the same path.
        val photoFile = File.createTempFile(PickerUtils.FILE_PREFIX, PickerUtils.FILE_SUFFIX)
        cameraGetContentLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { aBoolean ->
            if (aBoolean) {
                callback(photoFile.path)
            }
        }
        cameraPickerLauncher =
            fragment.registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // The camera app writes through a content Uri for photoFile, and this
                    // authority string must match a FileProvider declared by the app.
                    val uri = FileProvider.getUriForFile(
                        fragment.requireContext(), "mobi.renvelin.android.provider", photoFile
                    )
                    cameraGetContentLauncher?.launch(uri)
                } else {
                    DialogHelper.createValidationDialog(fragment.requireContext(),
                        fragment.requireContext().getString(R.string.mclinic_permission_needed_camera)
                    )
                }
            }
    }

    fun pickGallery() {
        galleryPickerLauncher?.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun pickCamera() {
        cameraPickerLauncher?.launch(Manifest.permission.CAMERA)
    }
}
