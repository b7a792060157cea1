/*
 * Holds shared one-shot events for incoming chat messages and message requests.
 */
package app.alderex.util

import app.alderex.models.ChatItem

object MessageEventHelper {
    val receivedMessage: SingleLiveEvent<ChatItem> = SingleLiveEvent()
    val receivedMessageRequest: SingleLiveEvent<Boolean> = SingleLiveEvent()
}
