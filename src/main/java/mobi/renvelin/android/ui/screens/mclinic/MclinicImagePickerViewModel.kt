/*
 * Loads a chosen image into a preview bitmap and uploads it, reporting progress, the uploaded path
 * and failures through LiveData. The screen sets picture and cropEnabled before calling upload,
 * which either returns an already remote path or uploads the file or the cropped bitmap on the IO
 * dispatcher. loadBitmap keeps one load job and cancels the previous one, so only the newest path
 * reaches bmp.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mobi.renvelin.android.ui.screens.calendar.ImageUploader2
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage

class MclinicImagePickerViewModel : BaseViewModel() {

    /**
     * When true, upload sends the caller's cropped bitmap instead of the file at picture's path,
     * even for a remote picture.
     */
    var cropEnabled = false

    private var job: Job? = null
    /**
     * upload reads this path and remote flag; if it is still null, the failure goes to error.
     */
    val picture = MutableLiveData<UploadImage>(null)
    val uploading = MutableLiveData(false)
    /**
     * Emits the uploaded image's path or URL once per successful upload.
     */
    val success = SingleLiveEvent<String>()
    val bmp = MutableLiveData<Bitmap?>(null)
    val bmpLoading = MutableLiveData(false)

    fun upload(ctx: Context, croppedBitmap: Bitmap?) {
        val uploader = ImageUploader2()
        // Set right away on the main thread so the UI shows progress at once; the finally block
        // clears it from the background thread with postValue.
        uploading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // An already uploaded image needs no new upload unless it gets cropped
                if (picture.value!!.remote && !cropEnabled) {
                    success.postValue(picture.value!!.path)
                    return@launch
                }

                val result = if (cropEnabled) {
                    // croppedBitmap must not be null when cropping is enabled.
                    uploader.uploadImages(mutableListOf(croppedBitmap!!), 1000f).execute()
                } else {
                    uploader.uploadImage(ctx, picture.value!!.path).execute()
                }
                if (!result.isSuccessful) {
                    throw Exception("Failed to upload image")
                }
                // Only one image is sent, so the first entry of the response data is taken as its
                // address.
                success.postValue(result.body()!!.data[0])
            } catch (e: Exception) {
                Log.e("BaseViewModel", "Error", e)
                error.postValue(e)
            } finally {
                uploading.postValue(false)
            }
        }
    }

    fun loadBitmap(path: String) {
        bmpLoading.value = true
        // Cancelling the older load keeps a slow earlier decode from replacing the newer bitmap.
        if (job != null && job!!.isActive) {
            job!!.cancel()
        }
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val bitmap = if (path.startsWith("http")) {
                    ImageUploader2.getBitmapFromURL(path)!!
                } else {
                    // Read the bounds first to pick a sample size, then decode downscaled
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    options.inSampleSize = ImageUploader2.calculateInSampleSize(options, 1000, 1000)
                    options.inJustDecodeBounds = false
                    val img = BitmapFactory.decodeFile(path, options)
                    ImageUploader2.rotateImage(path, img)
                }
                if (bitmap == null) {
                    throw Exception("Failed to download image")
                }
                // A job cancelled by a newer load drops its bitmap here.
                if (isActive) bmp.postValue(bitmap)
            } catch (e: Exception) {
                Log.e("BaseViewModel", "Error", e)
                error.postValue(e)
            } finally {
                // Clears the loading flag on success or failure; a cancelled job leaves it to the
                // load that replaced it.
                if (isActive) bmpLoading.postValue(false)
            }
        }
    }
}
