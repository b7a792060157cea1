/*
 * One chat message with timestamp, sender and optional receiver. getChatText turns the system
 * start-conversation code into a localized string and leaves every other text as stored.
 */
package app.alderex.models

import android.content.Context

import app.alderex.R

import java.io.Serializable

data class ChatItem(
        val createdAt: String,
        val receiver: Int?,
        val sender: Int,
        val text: String,
        val system: Boolean? = false
): Serializable {

    fun getChatText (context: Context): String {
        // system is nullable, so comparing with true treats null like false.
        return if (system == true) {
            if (text == SystemMessage.START_CONVERSATION.code) {
                context.getString(R.string.start_conversation)
            } else {
                text
            }
        } else {
            text
        }
    }
}
