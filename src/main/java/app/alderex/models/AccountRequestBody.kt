/*
 * Holds the email, first and last name, language and password for a new account, and is
 * Serializable.
 */
package app.alderex.models

import java.io.Serializable

data class AccountRequestBody(
    val email: String,
    val first_name: String,
    val language: String,
    val last_name: String,
    val password: String
) : Serializable
