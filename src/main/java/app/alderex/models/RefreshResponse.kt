/*
 * Pairs mutable, non-null access and refresh strings in one serializable value.
 */
package app.alderex.models

import java.io.Serializable

data class RefreshResponse (
    var access: String,
    var refresh: String
) : Serializable
