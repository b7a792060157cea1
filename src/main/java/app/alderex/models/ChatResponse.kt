/*
 * One page of chat messages, with a total count and nullable next and previous page links.
 */
package app.alderex.models

import java.io.Serializable

data class ChatResponse (
        val count: Int,
        val next: String?,
        val previous: String?,
        val results: List<ChatItem>
) : Serializable
