// Stand-in for the Bones skeleton-loading library (com.eudycontreras.boneslibrary), not the real library.
package com.eudycontreras.boneslibrary.bindings

import android.view.ViewGroup
import android.view.animation.Interpolator
import com.eudycontreras.boneslibrary.framework.skeletons.SkeletonDrawable
import com.eudycontreras.boneslibrary.properties.MutableColor

/**
 * These settings are only stored on the skeleton's ShimmerRayBuilder and this stub never draws
 * them, while the Bones library animates shimmer rays with them.
 */
fun ViewGroup.setSkeletonShimmerRayColor(color: Int) {
    SkeletonDrawable.of(this).builder().withShimmerBuilder { setColor(MutableColor.fromColor(color)) }
}

fun ViewGroup.setSkeletonShimmerRayCount(count: Int) {
    SkeletonDrawable.of(this).builder().withShimmerBuilder { setCount(count) }
}

fun ViewGroup.setSkeletonShimmerRayInterpolator(interpolator: Interpolator?) {
    SkeletonDrawable.of(this).builder().withShimmerBuilder { setInterpolator(interpolator) }
}

fun ViewGroup.setSkeletonShimmerRaySharedInterpolator(shared: Boolean) {
    SkeletonDrawable.of(this).builder().withShimmerBuilder { setSharedInterpolator(shared) }
}

fun ViewGroup.setSkeletonShimmerRaySpeedMultiplier(multiplier: Float) {
    SkeletonDrawable.of(this).builder().withShimmerBuilder { setSpeedMultiplier(multiplier) }
}

fun ViewGroup.setSkeletonShimmerRayTilt(tilt: Float) {
    SkeletonDrawable.of(this).builder().withShimmerBuilder { setTilt(tilt) }
}
