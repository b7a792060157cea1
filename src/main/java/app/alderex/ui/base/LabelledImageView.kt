package app.alderex.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image button whose placeholder art is a bare shape: it writes its contentDescription over the
 * shape, in android:textColor (white when unset), shrunk to fit. Shown and hidden with the button.
 */
class LabelledImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor))
        color = a.getColor(0, Color.WHITE)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val label = contentDescription?.toString() ?: return
        paint.textSize = 11 * resources.displayMetrics.scaledDensity
        paint.textSize *= minOf(1f, (width - paddingLeft - paddingRight) * 0.9f / paint.measureText(label))
        canvas.drawText(label, width / 2f, (height - paint.ascent() - paint.descent()) / 2, paint)
    }
}
