// Stand-in for StfalconImageViewer's ImageLoader (com.stfalcon.imageviewer), not the real library.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
