// Stand-in for the Bones skeleton-loading library (com.eudycontreras.boneslibrary), not the real library.
package com.eudycontreras.boneslibrary.framework.skeletons

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.eudycontreras.boneslibrary.framework.bones.BoneBuilder
import com.eudycontreras.boneslibrary.framework.shimmer.ShimmerRayBuilder
import com.eudycontreras.boneslibrary.properties.ShapeType
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

/**
 * Drawn on the owner's overlay while enabled: a plain bone over each visible leaf view of the
 * owner, except images that reported they loaded.
 */
class SkeletonDrawable private constructor(private val owner: ViewGroup) : Drawable() {
    internal val bones = BoneBuilder(owner.context)
    internal val shimmer = ShimmerRayBuilder(owner.context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    internal var enabled = false
        set(value) {
            if (value != field) {
                if (value) owner.overlay.add(this) else owner.overlay.remove(this)
            }
            field = value
        }

    init {
        setBounds(0, 0, owner.width, owner.height)
        owner.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> setBounds(0, 0, v.width, v.height) }
    }

    fun builder() = SkeletonBuilder(this)

    /**
     * This stub paints only still bones, with no shimmer over them, unlike the Bones library,
     * whose skeletons run animated shimmer rays across the bones.
     */
    override fun draw(canvas: Canvas) {
        paint.color = bones.color?.color ?: Color.LTGRAY
        drawBones(canvas, owner, 0f, 0f)
    }

    private fun drawBones(canvas: Canvas, group: ViewGroup, x: Float, y: Float) {
        val radius = bones.cornerRadii?.radius ?: 0f
        for (i in 0 until group.childCount) {
            val v = group.getChildAt(i)
            val l = x + v.left
            val t = y + v.top
            if (v.visibility != View.VISIBLE) continue
            if (v is ViewGroup) {
                drawBones(canvas, v, l, t)
            } else if (v !in loadedImages) {
                if (boneShapes[v] == ShapeType.CIRCULAR) canvas.drawOval(l, t, l + v.width, t + v.height, paint)
                else canvas.drawRoundRect(l, t, l + v.width, t + v.height, radius, radius, paint)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        private val skeletons = WeakHashMap<ViewGroup, WeakReference<SkeletonDrawable>>()
        internal val loadedImages: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())
        internal val boneShapes = WeakHashMap<View, ShapeType>()

        internal fun of(viewGroup: ViewGroup): SkeletonDrawable =
            skeletons[viewGroup]?.get() ?: SkeletonDrawable(viewGroup).also { skeletons[viewGroup] = WeakReference(it) }

        fun create(viewGroup: ViewGroup, enabled: Boolean = true) = of(viewGroup).also { it.enabled = enabled }
    }
}

class SkeletonBuilder internal constructor(private val skeleton: SkeletonDrawable) {
    fun setEnabled(enabled: Boolean = true) = apply { skeleton.enabled = enabled }

    // The plain placeholder keeps no saved state and shows and hides without a transition.
    fun setAllowSavedState(allowSavedState: Boolean) = this
    fun setUseStateTransition(useStateTransition: Boolean) = this
    fun setStateTransitionDuration(duration: Long) = this

    fun withBoneBuilder(builder: BoneBuilder.(BoneBuilder) -> Unit) = apply {
        skeleton.bones.builder(skeleton.bones)
        skeleton.invalidateSelf()
    }

    fun withShimmerBuilder(builder: ShimmerRayBuilder.(ShimmerRayBuilder) -> Unit) = apply {
        skeleton.shimmer.builder(skeleton.shimmer)
    }
}
