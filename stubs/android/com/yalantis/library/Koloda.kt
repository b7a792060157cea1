// Stand-in for the Koloda swipe-deck library (com.yalantis.library), not the real library.
package com.yalantis.library

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Adapter
import android.widget.FrameLayout
import kotlin.math.abs

/** A deck of up to 3 stacked adapter cards; the top card leaves by button or by a sideways drag. */
class Koloda @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var adapter: Adapter? = null
    private var listener: KolodaListener? = null
    private var topPosition = 0
    private val cards = HashMap<Int, View>()
    private var downX = 0f
    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            cards.clear()
            showCards()
        }
    }

    fun setAdapter(adapter: Adapter?) {
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        adapter?.registerDataSetObserver(observer)
        reload(0)
    }

    fun setKolodaListener(listener: KolodaListener?) {
        this.listener = listener
    }

    // A reload follows new data, whose first item the app's adapter repeats (SwipeAdapter.setData),
    // so the deck starts at position 1.
    fun reloadAdapterData() = reload(1)

    fun reloadPreviousCard() {
        if (topPosition == 0) return
        topPosition--
        showCards()
        listener?.onNewTopCard(topPosition)
    }

    fun onButtonClick(isSwipeCardToRight: Boolean) = swipe(isSwipeCardToRight, true)

    private fun count() = adapter?.count ?: 0

    private fun reload(start: Int) {
        topPosition = start
        cards.clear()
        showCards()
        if (topPosition < count()) listener?.onNewTopCard(topPosition)
    }

    private fun showCards() {
        removeAllViews()
        cards.keys.removeAll { it < topPosition || it > topPosition + 2 }
        // At most three cards are stacked here, the top one plus two, whatever the layout says.
        // The real Koloda takes that count from its koloda_max_visible_cards attribute.
        for (pos in minOf(topPosition + 2, count() - 1) downTo topPosition) {
            val card = cards.getOrPut(pos) { adapter!!.getView(pos, null, this) }
            card.scaleX = 1f - (pos - topPosition) * 0.05f
            card.scaleY = card.scaleX
            addView(card)
        }
    }

    private fun swipe(right: Boolean, byButton: Boolean) {
        val card = cards[topPosition] ?: return
        val pos = topPosition++
        showCards()
        addView(card)
        card.animate().translationX(if (right) 1.5f * width else -1.5f * width).rotation(if (right) 20f else -20f)
            .withEndAction { removeView(card) }
        when {
            byButton && right -> listener?.onClickRight(pos)
            byButton -> listener?.onClickLeft(pos)
            right -> listener?.onCardSwipedRight(pos)
            else -> listener?.onCardSwipedLeft(pos)
        }
        if (topPosition < count()) listener?.onNewTopCard(topPosition) else listener?.onEmptyDeck()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        return ev.actionMasked == MotionEvent.ACTION_MOVE &&
            abs(ev.x - downX) > ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Taps and long presses reach no listener in this stub, unlike the real Koloda, which reports
     * them through onCardSingleTap, onCardDoubleTap and onCardLongPress.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val card = cards[topPosition] ?: return false
        val dx = ev.x - downX
        val progress = (dx / maxOf(width, 1)).coerceIn(-1f, 1f)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> {
                card.translationX = dx
                card.rotation = progress * 15f
                listener?.onCardDrag(topPosition, card, progress)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (ev.actionMasked == MotionEvent.ACTION_UP && abs(progress) > 0.33f) {
                    swipe(progress > 0, false)
                } else {
                    card.animate().translationX(0f).rotation(0f)
                    listener?.onCardDrag(topPosition, card, 0f)
                }
        }
        return true
    }
}
