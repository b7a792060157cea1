// Stand-in for the ImagePicker library's FileUriUtils (com.github.dhaval2404.imagepicker), not the real library.
package com.github.dhaval2404.imagepicker.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object FileUriUtils {
    /** The file's path; a content Uri is first copied to a file in the cache. */
    fun getRealPath(context: Context, uri: Uri): String? {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return uri.path
        val file = File.createTempFile("picked", ".jpg", context.cacheDir)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { file.outputStream().use { out -> it.copyTo(out) } }
        return file.path
    }
}
