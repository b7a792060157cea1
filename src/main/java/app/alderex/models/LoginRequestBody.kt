/*
 * Holds an email and a password together as one immutable value.
 */
package app.alderex.models

data class LoginRequestBody(
    val email: String,
    val password: String
)
