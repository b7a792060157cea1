/*
 * Wraps one tokenId string, sent as the googleVerify body.
 */
package app.alderex.models

import java.io.Serializable

data class VerifyTokenId(
    val tokenId: String,
) : Serializable
