/*
 * Row holder base: subclasses fill their row from one item and its position.
 */
package app.alderex.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindTo(item: T, position: Int)
}
