/*
 * Decodes a file into a Bitmap, giving null on any exception, and reports a file's length in bytes
 * as a Double, or 0.0 when the file does not exist.
 */
package app.alderex.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File
import java.io.FileInputStream

fun File.getBitmapFromFile(): Bitmap? {
    try {
        return FileInputStream(this).use { fis -> BitmapFactory.decodeStream(fis) }
    } catch (e: Exception) {
        return null
    }
}

val File.size: Double
    get() {
        return if (!exists()) {
            0.0
        } else {
            this.length().toDouble()
        }
    }
