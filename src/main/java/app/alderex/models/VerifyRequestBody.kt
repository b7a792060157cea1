/*
 * Pairs an email address with its otpCode for a verification request.
 */
package app.alderex.models

import java.io.Serializable

data class VerifyRequestBody(
    val email: String,
    val otpCode: String
) : Serializable
