/*
 * Holds the user's names, email, profile-completion flag and access/refresh tokens returned by
 * sign-up.
 */
package app.alderex.models

import java.io.Serializable

data class VerifyResponse(
    val firstName: String,
    val lastName: String,
    val email: String,
    val isProfileCompleted: Boolean,
    val access: String,
    val refresh: String
) : Serializable
