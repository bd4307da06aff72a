/*
 * Helpers for content Uris: copy a Uri's content into the app cache directory under its display
 * name, look up that name, and read MediaStore's data-column path. Also checks for Android 11 or
 * later.
 */
package mobi.renvelin.android.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date

/**
 * True on API level 30 (R) and above.
 */
fun isAtLeast11() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

// Copies the content behind the uri into a file in the cache directory.
fun getFileFromUri(context: Context, uri: Uri): File? {
    val contentResolver = context.contentResolver
    // getFileName never returns null, so the copy below always runs.
    val fileName = getFileName(context, uri)
    val inputStream: InputStream? = contentResolver.openInputStream(uri)
    var file: File? = null
    try {
        fileName?.let {
            // Only the last path segment, so a provider's name cannot leave the cache directory
            file = File(context.cacheDir, File(it).name)
            FileOutputStream(file).use { outputStream ->
            inputStream?.let { inp ->
                val buffer = ByteArray(1024)
                var length: Int
                while (inp.read(buffer).also { len -> length = len } > 0) {
                    outputStream.write(buffer, 0, length)
                }
                outputStream.close()
                inp.close()
            }
            }
        }
    } catch (e: IOException) {
        // IO errors are logged, and any partial copy is deleted so null is returned.
        e.printStackTrace()
        file?.delete()
        file = null
    } finally {
        // Runs even when the copy throws, so the input stream is not left open.
        inputStream?.close()
    }
    return file
}


fun getFileName(context: Context, uri: Uri): String {
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    var fileName: String? = null
    cursor?.use {
        if (it.moveToFirst()) {
            val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex != -1) {
                fileName = it.getString(columnIndex)
            }
        }
    }
    // Falls back to "temp_file_", then the current time in milliseconds, then ".jpg", when there
    // is no row or display-name column.
    return fileName ?: "temp_file_${Date().time}.jpg"
}

fun getFilePathFromUri(contentResolver: ContentResolver, uri: Uri): String? {
    // Returns null when the query gives no cursor or no row; getColumnIndexOrThrow throws if the
    // data column is absent.
    val cursor = contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
    return cursor?.use {
        if (it.moveToFirst()) {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            it.getString(columnIndex)
        } else {
            null
        }
    }
}
