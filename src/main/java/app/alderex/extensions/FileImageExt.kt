/*
 * Rewrites an image file in place as JPEG at 80 percent quality. Before writing, it shrinks the
 * image to at most 2048 pixels per side and turns it upright from its EXIF orientation. Returns
 * true only when the write completes, and false on a decode failure or any exception.
 */
package app.alderex.extensions

import android.graphics.Bitmap

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.FileOutputStream

private const val IMAGE_MAX_SIZE_PX = 2048
private const val IMAGE_QUALITY_PERCENT = 80

fun File.resizeAndRotateImageIfNeeded(): Boolean {
    try {
        var bitmap = getBitmapFromFile() ?: return false
        bitmap = bitmap.scaleImageIfNeeded(IMAGE_MAX_SIZE_PX)
        // The orientation must be read here, before FileOutputStream truncates this same file
        // below.
        val rotation = getImageFileRequiredRotation()
        if (rotation != 0) {
            bitmap = bitmap.rotateImage(rotation)
        }
        val fos = FileOutputStream(this)
        bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY_PERCENT, fos)
        fos.flush()
        fos.close()
        return true
    } catch (e: Exception) {
    }
    return false
}

private fun File.getImageFileRequiredRotation(): Int {
    try {
        val exif = ExifInterface(path)
        val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
        )
        // Flipped and transposed orientations fall to 0, so only the three pure rotations are
        // corrected.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        return 0
    }
}
