/*
 * Holds only an email address as one immutable request value.
 */
package app.alderex.models

data class ResetPasswordBody(
    val email: String
)
