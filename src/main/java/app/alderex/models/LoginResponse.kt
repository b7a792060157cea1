/*
 * Holds refresh and access token strings plus a profile-completion flag, all Serializable
 * together.
 */
package app.alderex.models

import java.io.Serializable

data class LoginResponse(
    val refresh: String,
    val access: String,
    val isProfileCompleted: Boolean
) : Serializable
