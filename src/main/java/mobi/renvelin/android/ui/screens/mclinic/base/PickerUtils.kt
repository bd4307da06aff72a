/*
 * Copies the content behind a Uri into a new temp file and returns that file's path, for callers
 * that need a real file.
 */
package mobi.renvelin.android.ui.screens.mclinic.base

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

object PickerUtils {

    const val FILE_IMAGE_TYPE = "image/*"

    const val FILE_PREFIX = "PickerUtilsPrefix"

    const val FILE_SUFFIX = "PickerUtilsSuffix"

    @JvmStatic
    fun getFile(ctx: Context, uri: Uri): String {
        val destinationFilename = File.createTempFile(FILE_PREFIX, FILE_SUFFIX)
        // Throws if the resolver returns no stream, and use closes both streams.
        val ins = ctx.contentResolver.openInputStream(uri)!!
        ins.use {
            val os = FileOutputStream(destinationFilename)
            os.use { ins.copyTo(os) }
        }
        return destinationFilename.path
    }
}
