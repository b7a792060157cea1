/*
 * Scales a bitmap so its longer side equals a limit while keeping the aspect ratio, and rotates
 * one through a matrix. scaleImageIfNeeded scales only when a side exceeds the limit, and keeps
 * the original bitmap if scaling fails.
 */
package app.alderex.extensions

import android.graphics.Bitmap
import android.graphics.Matrix

fun Bitmap.scaleImage(maxSize: Int): Bitmap? {
    try {
        val originalImageWidth = this.width
        val originalImageHeight = this.height
        return when {
            originalImageWidth > originalImageHeight -> {
                //landscape
                val width = maxSize
                // Integer division truncates, so a 4000x3000 bitmap with maxSize 2048 gets height
                // 3000*2048/4000 = 1536.
                val height = originalImageHeight * maxSize / originalImageWidth
                Bitmap.createScaledBitmap(this, width, height, true)
            }
            originalImageWidth < originalImageHeight -> {
                //portrait
                val height = maxSize
                val width = originalImageWidth * maxSize / originalImageHeight
                Bitmap.createScaledBitmap(this, width, height, true)
            }
            else -> {
                //square
                Bitmap.createScaledBitmap(this, maxSize, maxSize, true)
            }
        }
    } catch (e: Exception) {
        return null
    }
}

fun Bitmap.scaleImageIfNeeded(maxSize: Int): Bitmap {
    return if (this.width > maxSize || this.height > maxSize) {
        scaleImage(maxSize) ?: this
    } else {
        this
    }
}

fun Bitmap.rotateImage(degree: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degree.toFloat())
    val rotatedBitmap = Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
    // The receiver is recycled, so callers must use only the returned bitmap afterwards.
    this.recycle()
    return rotatedBitmap
}
