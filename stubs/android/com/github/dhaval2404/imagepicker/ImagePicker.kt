// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), not the real library.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment

/** Picks an image from the gallery; the Uri comes back in the fragment's onActivityResult. */
class ImagePicker private constructor() {
    class Builder(private val fragment: Fragment) {
        fun galleryOnly() = this

        fun start() {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 2404
        const val RESULT_ERROR = 64

        fun with(fragment: Fragment) = Builder(fragment)

        fun getError(data: Intent?): String = data?.getStringExtra("extra.error") ?: "Unknown Error!"
    }
}
