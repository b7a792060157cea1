/*
 * Groups access token, user id and language strings into one Serializable value.
 */
package app.alderex.models

import java.io.Serializable

data class FacebookRequestBody(
    val access_token: String,
    val user_id: String,
    val language: String
) : Serializable
