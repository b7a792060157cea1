/*
 * Pairs a non-null token string with a non-null platform string.
 */
package app.alderex.models

data class FCMTokenBody(
    val token: String,
    val platform: String
)
