/*
 * Groups token id, client id and language strings into one Serializable value.
 */
package app.alderex.models

import java.io.Serializable

data class GoogleRequestBody(
    val token_id: String,
    val client_id: String,
    val language: String
) : Serializable
