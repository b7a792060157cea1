/*
 * Creates an empty file in the app cache directory, named from the given name with an optional
 * .jpg suffix. Returns null if creation throws.
 */
package app.alderex.extensions

import android.content.Context
import android.content.ContextWrapper

import java.io.File

/**
 * Creates the file in the cache directory if it doesn't exist yet
 * */
fun Context.createTempImageFile(
        name: String = "temp_img",
        addFileExtension: Boolean = true
): File? {
    return createTempFile(this, name + if (addFileExtension) ".jpg" else "")
}

private fun createTempFile(
        context: Context,
        fileName: String
): File? {
    return try {
        // createNewFile leaves an existing file as it is, so a repeated name returns the same old
        // file with its contents.
        File(
                "${ContextWrapper(context).cacheDir.path}${File.separator}$fileName"
        ).apply { createNewFile() }
    } catch (e: Exception) {
        null
    }
}
