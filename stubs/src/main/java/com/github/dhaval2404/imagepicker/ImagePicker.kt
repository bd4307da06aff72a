/* Stand-in for the Dhaval2404 ImagePicker library (not served here): picks an image with the system picker, scales it down and compresses it into a file. Called members only. */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

object ImagePicker {
    private const val EXTRA_FILE_PATH = "extra.file_path"
    private val requests = AtomicInteger()

    @JvmStatic
    fun with(fragment: Fragment) = Builder(fragment)

    /** The file a successful pick was written to. */
    @JvmStatic
    fun getFile(data: Intent?): File? = data?.getStringExtra(EXTRA_FILE_PATH)?.let { File(it) }

    class Builder(private val fragment: Fragment) {
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0

        fun compress(maxSize: Int): Builder {
            maxSizeKb = maxSize
            return this
        }

        fun maxResultSize(width: Int, height: Int): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        /**
         * Goes straight to the system content picker for any image, while the library by default
         * first offers a choice between camera and gallery.
         */
        fun start(completionHandler: (resultCode: Int, data: Intent?) -> Unit) {
            val activity = fragment.requireActivity()
            var launcher: ActivityResultLauncher<String>? = null
            launcher = activity.activityResultRegistry.register(
                "dhaval_image_picker_" + requests.incrementAndGet(), ActivityResultContracts.GetContent()
            ) { uri ->
                launcher?.unregister()
                val file = uri?.let { write(activity, it) }
                if (file == null) {
                    // A cancelled pick and an image that cannot be decoded both come back as
                    // RESULT_CANCELED. The library reports failures with its own error result code
                    // instead.
                    completionHandler(Activity.RESULT_CANCELED, null)
                } else {
                    completionHandler(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)).putExtra(EXTRA_FILE_PATH, file.absolutePath))
                }
            }
            launcher.launch("image/*")
        }

        /** Scaled to fit maxResultSize, then JPEG quality lowered until the file fits in compress() KB. */
        private fun write(activity: Activity, uri: Uri): File? {
            var bitmap = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
            if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
                val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
                bitmap = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
            }
            var quality = 100
            var bytes: ByteArray
            do {
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                bytes = out.toByteArray()
                quality -= 10
            } while (maxSizeKb > 0 && bytes.size > maxSizeKb * 1024L && quality > 0)
            val file = File(activity.cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
            file.writeBytes(bytes)
            return file
        }
    }
}
