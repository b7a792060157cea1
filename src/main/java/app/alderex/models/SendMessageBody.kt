/*
 * Wraps one message text string as an immutable value object.
 */
package app.alderex.models

data class SendMessageBody(
    val text: String
)
