/*
 * Wraps a single non-null token string, held in the field fcm_token.
 */
package app.alderex.models

data class FCMLogoutBody(
    val fcm_token: String
)
