/*
 * Turns photos into parts of a multipart form and hands them to the authenticated API's upload
 * call, returning a Retrofit Call that does nothing until the caller executes or enqueues it.
 * Sources are local paths or content URIs, which getFile copies into temp files first. The bitmap
 * paths decode each copy, turn it upright from its EXIF orientation, optionally shrink it to a
 * size limit and compress it to JPEG at quality 75. uploadFile instead sends the copied bytes
 * untouched. The companion also downloads an image over HTTP, subsamples it toward 1000 pixels and
 * rotates it.
 */
package mobi.renvelin.android.ui.screens.calendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log

import androidx.exifinterface.media.ExifInterface

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlin.math.min

import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.response.UploadImgResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call

class ImageUploader2 {

    companion object {
        /**
         * Form field name for every part. The upload methods below write the same literal rather
         * than this constant.
         */
        const val IMAGE_FILE = "imageFile[]"

        /**
         * Reads the orientation from the file at path, not from the bitmap, so that file must
         * still exist. Mirrored orientations and a missing tag map to 0, which still yields a new
         * bitmap through an identity matrix.
         */
        @JvmStatic
        fun rotateImage(path: String, bitmap: Bitmap): Bitmap {
            val ei = ExifInterface(path)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val rotateBy = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

            val matrix = Matrix()
            matrix.postRotate(rotateBy.toFloat())
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix,true)
        }

        /**
         * Expects options already filled by a bounds-only decode. Example with 4000x3000 and a
         * 1000x1000 request: halves are 2000x1500, 1 passes and becomes 2, then 750 < 1000 stops
         * it, so the result is 2 and the decode is 2000x1500.
         */
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            // Raw height and width of image
            val (height, width) = options.run { outHeight to outWidth }
            var inSampleSize = 1

            if (height > reqHeight || width > reqWidth) {

                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }

            return inSampleSize
        }

        /**
         * Returns null when the connection, download or temp file fails with an IOException.
         */
        fun getBitmapFromURL(src:String): Bitmap? {
            try {
                val url = URL(src)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream

                // The download goes to a file because ExifInterface reads from a path and the
                // bitmap is decoded twice.
                val file = File.createTempFile("temp", "ts")
                val fs = FileOutputStream(file)

                try {
                    fs.use { fileOut ->
                        input.copyTo(fileOut)
                    }
                } finally {
                    // Runs even if copying fails, so the stream and connection are released on
                    // every path.
                    input.close()
                    connection.disconnect()
                }
                var path = file.absolutePath

                // First decode with inJustDecodeBounds=true to check dimensions
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }

                // Returns no bitmap in this mode and only fills outWidth and outHeight.
                BitmapFactory.decodeFile(file.absolutePath, options)

                // Calculate inSampleSize
                options.inSampleSize = calculateInSampleSize(options, 1000, 1000)

                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false

                var bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                try {
                    return rotateImage(path, bitmap)
                } finally {
                    // Deleted only after rotateImage, which reads EXIF from this file.
                    file.delete()
                }
            } catch (e: IOException) {
                // Log exception
                e.printStackTrace()
                return null
            }
        }

    }

    /**
     * Each bitmap becomes one part named file_0.jpg, file_1.jpg and so on. A scaleDownTo at or
     * below 0.001, including the default 0, skips scaling.
     */
    fun uploadImages(photos: MutableList<Bitmap>,scaleDownTo:Float=0f): Call<UploadImgResponse> {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        photos.forEachIndexed { index, bitmap ->

            val stream = ByteArrayOutputStream()

            val bmp = if (scaleDownTo > 0.001) scaleDown(bitmap,scaleDownTo,true) else bitmap

            bmp.compress(Bitmap.CompressFormat.JPEG, 75, stream)
            val byteArray: ByteArray = stream.toByteArray()

            builder.addFormDataPart("imageFile[]", "file_$index.jpg",
                RequestBody.create("image/*".toMediaTypeOrNull(), byteArray))


        }

        return ApiV1.getAuthInstance().uploadImageAws(builder.build())

    }

    // keeping the image aspect ratio must work no matter if it is
    // horizontal or vertical
    private fun scaleDown(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap {
        // Images already within the limit are returned unchanged
        if (maxImageSize >= realImage.width && maxImageSize >= realImage.height) return realImage
        // The smaller ratio makes the longer side fit. For example, 4000x3000 with a limit of 1000
        // gives min(0.25, 0.333) = 0.25, so 1000x750.
        val ratio = min(
            maxImageSize / realImage.width,
            maxImageSize / realImage.height)
        val width = Math.round(ratio * realImage.width)
        val height = Math.round(ratio * realImage.height)
        return Bitmap.createScaledBitmap(realImage, width,
            height, filter)
    }

    /**
     * Each entry may be a file path or a URI string. The bitmaps are decoded at full size and
     * passed on without scaling.
     */
    fun uploadImages2(ctx: Context, photos: List<String>): Call<UploadImgResponse> {
        val bitmaps=ArrayList<Bitmap>()
        photos.forEachIndexed { index, url ->
            val file=getFile(ctx,url)
            val bitmap=BitmapFactory.decodeFile(file.path)
            bitmaps.add(rotateImage(file.path,bitmap))
            // The temp copy is removed only after rotateImage has read its EXIF data.
            file.delete()
        }
        return uploadImages(bitmaps)
    }

    /**
     * Sends the file bytes as they are, without decoding, rotating or recompressing them. The
     * content type comes from the resolver, falling back to an empty string when it has none.
     */
    fun uploadFile(ctx: Context, uri: Uri): Call<UploadImgResponse> {
        val url=uri.toString()
        val file=getFile(ctx,url)
        val type: String? =ctx.contentResolver.getType(uri)
        Log.e("!!!",type.toString())
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("imageFile[]", "file_.jpg",
            RequestBody.create((type?:"").toMediaTypeOrNull(), file))

        return ApiV1.getAuthInstance().uploadImageAws(builder.build())
    }

    /**
     * The MIME type is only logged. Scaling happens before rotation, which keeps the same limit
     * because the rotations are multiples of 90 degrees.
     */
    fun uploadImage(ctx: Context, path: String,scaleDownTo:Float=0f): Call<UploadImgResponse> {
        val file=getFile(ctx,path)
        val type: String? =ctx.contentResolver.getType(Uri.fromFile(file))
        Log.e("!!!",type.toString())
        var bitmap=BitmapFactory.decodeFile(file.path)
        bitmap = if (scaleDownTo > 0.001) scaleDown(bitmap,scaleDownTo,true) else bitmap
        val rotated=rotateImage(file.path,bitmap)
        // The delete must follow rotateImage, which reopens this file for its orientation.
        file.delete()
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val stream = ByteArrayOutputStream()

        rotated.compress(Bitmap.CompressFormat.JPEG, 75, stream)
        val byteArray: ByteArray = stream.toByteArray()
        builder.addFormDataPart("imageFile[]", "file_.jpg",
            RequestBody.create("image/*".toMediaTypeOrNull(), byteArray))

        return ApiV1.getAuthInstance().uploadImageAws(builder.build())
    }



    /**
     * A string naming an existing file is copied directly. Anything else is opened as a URI
     * through the resolver, and the !! throws if it returns no stream. The caller owns the
     * returned temp file and must delete it.
     */
    private fun getFile(ctx: Context,url:String,): File{
        val file=File.createTempFile("test", "")
        val urlFile=File(url)
        if (urlFile.exists()){
            urlFile.copyTo(file,true)
        } else {
            val input = ctx.contentResolver.openInputStream(Uri.parse(url))!!
            val output = FileOutputStream(file)
            input.copyTo(output)
            input.close()
            output.close()
        }
        return file
    }

}
