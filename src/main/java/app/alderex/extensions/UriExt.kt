/*
 * Copies the data behind a content Uri into a cache file named from the Uri path, streaming it in
 * 4 KB chunks. Returns that file, or null when an exception occurs.
 */
package app.alderex.extensions

import android.content.Context
import android.net.Uri

import java.io.File

fun Uri.writeToTempImageFile(context: Context): File? {
    val imgFile: File? = context.createTempImageFile(getContentFileName())
    return writeToFile(context, imgFile)
}

private fun Uri.getContentFileName(): String {
    // Each run of slashes and colons becomes one underscore, so /document/image:12 gives
    // _document_image_12; a null path uses a random UUID instead.
    return this.path?.replace(Regex("[/:]+"), "_") ?: generateRandomFileName()
}

private fun Uri.writeToFile(
        context: Context,
        dstFile: File?
): File? {
    return try {
        context.contentResolver.openInputStream(this)?.use { inputStream ->
            dstFile?.apply {
                this.outputStream().use { outputStream ->
                    val buffer = ByteArray(4 * 1024) // buffer size
                    while (true) {
                        val byteCount = inputStream.read(buffer)
                        // read returns -1 at the end of the stream, which ends the copy.
                        if (byteCount < 0) break
                        outputStream.write(buffer, 0, byteCount)
                    }
                    outputStream.flush()
                }
            }
        }
        return dstFile
    } catch (e: Exception) {
        null
    }
}
