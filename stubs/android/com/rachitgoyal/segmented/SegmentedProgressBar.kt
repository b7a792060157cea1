// Stand-in for the SegmentedProgressBar library (com.rachitgoyal.segmented), not the real library.
package com.rachitgoyal.segmented

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of [divisions] segments; the enabled ones are drawn highlighted. */
class SegmentedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var divisions = 1
        set(value) {
            field = value
            invalidate()
        }
    private var enabledDivisions: List<Int?> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setEnabledDivisions(enabledDivisions: List<Int?>) {
        this.enabledDivisions = enabledDivisions
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (divisions <= 0) return
        val gap = 4 * resources.displayMetrics.density
        val segment = (width - gap * (divisions - 1)) / divisions
        for (i in 0 until divisions) {
            paint.color = if (i in enabledDivisions) Color.WHITE else 0x66FFFFFF
            val left = i * (segment + gap)
            canvas.drawRect(left, 0f, left + segment, height.toFloat(), paint)
        }
    }
}
