// Stand-in for StfalconImageViewer (com.stfalcon.imageviewer), not the real library.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor() {

    /** Shows the images full screen in a pager, each loaded into its ImageView by the loader. */
    class Builder<T>(private val context: Context?, private val images: List<T>?, private val imageLoader: ImageLoader<T>) {
        private var startPosition = 0

        fun withStartPosition(position: Int) = apply { startPosition = position }

        fun show(): StfalconImageViewer<T> {
            if (context != null && !images.isNullOrEmpty()) {
                val pager = ViewPager(context)
                pager.adapter = object : PagerAdapter() {
                    override fun getCount() = images.size
                    override fun isViewFromObject(view: View, obj: Any) = view === obj
                    // The pages are plain ImageViews with no pinch zoom or swipe-to-dismiss, both
                    // of which the library's viewer offers.
                    override fun instantiateItem(container: ViewGroup, position: Int): Any =
                        ImageView(container.context).also {
                            imageLoader.loadImage(it, images[position])
                            container.addView(it)
                        }
                    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
                }
                pager.currentItem = startPosition
                Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
                    setContentView(pager)
                    show()
                }
            }
            // The returned viewer is a fresh one with no link to the dialog, unlike the library's,
            // which can dismiss or update what it shows.
            return StfalconImageViewer()
        }
    }
}
