// Stand-in for the Bones skeleton-loading library (com.eudycontreras.boneslibrary), not the real library.
package com.eudycontreras.boneslibrary.extensions

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable

val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** The image has loaded, so skeletons stop drawing a bone over it. */
fun ImageView.notifySkeletonImageLoaded() {
    SkeletonDrawable.loadedImages.add(this)
    var v: Any? = parent
    while (v is View) {
        v.invalidate()
        v = v.parent
    }
}
