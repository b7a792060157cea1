/*
 * Displays chat messages by giving each item one of three layouts (system, sent or received) and
 * binding it through ChatViewHolder. When the last row is bound, it asks its ChatListener for more
 * by passing that item's creation date.
 */
package app.alderex.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alderex.R
import app.alderex.models.ChatItem
import app.alderex.ui.base.BaseViewHolder
import app.alderex.viewholders.ChatViewHolder

class ChatAdapter constructor(
    private var list: ArrayList<ChatItem>,
    val profileId: Int,
    val context: Context,
    val listener: ChatListener
) :
    RecyclerView.Adapter<BaseViewHolder<ChatItem>>() {

    /**
     * View type ids returned by getItemViewType and mapped to layouts in onCreateViewHolder, where
     * any other value throws.
     */
    companion object {
        const val SENDED_MESSAGE = 1
        const val RECEIVED_MESSAGE = 2
        const val SYSTEM_MESSAGE = 3
    }

    interface ChatListener {
        fun onLastMessage(startingBeforeDate: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val resId = when (viewType) {
            SENDED_MESSAGE -> R.layout.sended_chat_item
            RECEIVED_MESSAGE -> R.layout.received_chat_item
            SYSTEM_MESSAGE -> R.layout.system_chat_item
            else -> throw IllegalArgumentException("Invalid type")
        }

        val v: View =
            LayoutInflater.from(parent.context).inflate(resId, parent, false)
        return ChatViewHolder(v, profileId)
    }

    /**
     * Checks system first, so a system item is never shown as sent or received, and an item whose
     * sender equals profileId uses the received layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            list[position]?.system == true -> SYSTEM_MESSAGE
            list[position]?.sender == profileId -> RECEIVED_MESSAGE
            else -> SENDED_MESSAGE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ChatItem>, position: Int) {
        // With 20 items, binding position 19 calls onLastMessage with item 19's createdAt. This
        // happens each time that row is bound, so the listener can get the same date more than
        // once.
        if (position >= itemCount - 1) listener.onLastMessage(list[position]?.createdAt)
        list.getOrNull(position)?.let {
            holder.bindTo(it, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
