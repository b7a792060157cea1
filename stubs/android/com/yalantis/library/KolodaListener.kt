// Stand-in for the Koloda swipe-deck library (com.yalantis.library), not the real library.
package com.yalantis.library

import android.view.View

interface KolodaListener {
    fun onNewTopCard(position: Int) {}
    fun onCardDrag(position: Int, cardView: View, progress: Float) {}
    fun onCardSwipedLeft(position: Int) {}
    fun onCardSwipedRight(position: Int) {}
    fun onClickLeft(position: Int) {}
    fun onClickRight(position: Int) {}
    fun onCardSingleTap(position: Int) {}
    fun onCardDoubleTap(position: Int) {}
    fun onCardLongPress(position: Int) {}
    fun onEmptyDeck() {}
}
