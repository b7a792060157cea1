/*
 * Binds one chat message into a row. Its text goes into whichever of the three text view ids the
 * row has, and its UTC creation time, shown as local hours and minutes, goes into the time views.
 */
package app.alderex.viewholders

import android.view.View
import android.widget.TextView
import app.alderex.R
import app.alderex.models.ChatItem
import app.alderex.ui.base.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Fills whichever of the sent, received or system row layouts the adapter inflated.
 */
class ChatViewHolder(itemView: View, val profileId: Int) : BaseViewHolder<ChatItem>(itemView) {

    override fun bindTo(item: ChatItem, position: Int) {
        val text = item.getChatText(itemView.context)
        // The ?. calls skip ids the inflated layout lacks, so one binder serves every row kind.
        itemView.findViewById<TextView>(R.id.text_system_chat_item)?.text = text
        itemView.findViewById<TextView>(R.id.text_sended_chat_item)?.text = text
        itemView.findViewById<TextView>(R.id.text_received_chat_item)?.text = text
        val time = formatTime(item.createdAt)
        itemView.findViewById<TextView>(R.id.time_sended_chat_item)?.text = time
        itemView.findViewById<TextView>(R.id.time_received_chat_item)?.text = time
    }

    private fun formatTime(createdAt: String): String {
        val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        input.timeZone = TimeZone.getTimeZone("UTC")
        // A parse failure gives an empty time instead of throwing. For example, a creation time of
        // 14:07 UTC shows as 15:07 on a device set to UTC+1.
        val date = runCatching { input.parse(createdAt) }.getOrNull() ?: return ""
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }
}
