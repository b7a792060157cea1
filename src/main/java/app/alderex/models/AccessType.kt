/*
 * Two authentication modes: logging into an existing account or signing up.
 */
package app.alderex.models

enum class AccessType {
    LOGIN, SIGNUP
}
