/*
 * Lists system message kinds, each carrying the string code that identifies it.
 */
package app.alderex.models

enum class SystemMessage(val code: String) {
    START_CONVERSATION("start_conversation"),
}
