/*
 * Groups a count, next and previous strings, and a list of MessageRequestResultResponse entries.
 */
package app.alderex.models

data class MessageRequestResponse(
    val count: Int,
    val next: String,
    val previous: String,
    val results: List<MessageRequestResultResponse>
)
