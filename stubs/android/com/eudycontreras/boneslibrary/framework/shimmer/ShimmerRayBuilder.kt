// Stand-in for the Bones skeleton-loading library (com.eudycontreras.boneslibrary), not the real library.
package com.eudycontreras.boneslibrary.framework.shimmer

import android.content.Context
import android.view.animation.Interpolator
import com.eudycontreras.boneslibrary.properties.MutableColor

/** Holds the shimmer settings; this stand-in draws no shimmer. */
class ShimmerRayBuilder(val context: Context) {
    var color: MutableColor? = null
    var count = 0
    var interpolator: Interpolator? = null
    var sharedInterpolator = false
    var speedMultiplier = 1f
    var thicknessRatio = 1f
    var tilt = 0f

    fun setColor(color: MutableColor?) = apply { this.color = color }
    fun setCount(count: Int) = apply { this.count = count }
    fun setInterpolator(interpolator: Interpolator?) = apply { this.interpolator = interpolator }
    fun setSharedInterpolator(sharedInterpolator: Boolean) = apply { this.sharedInterpolator = sharedInterpolator }
    fun setSpeedMultiplier(speedMultiplier: Float) = apply { this.speedMultiplier = speedMultiplier }
    fun setThicknessRatio(thicknessRatio: Float) = apply { this.thicknessRatio = thicknessRatio }
    fun setTilt(tilt: Float) = apply { this.tilt = tilt }
}
