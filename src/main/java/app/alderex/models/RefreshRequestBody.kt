/*
 * Wraps one mutable refresh string in a Java-serializable object.
 */
package app.alderex.models

import java.io.Serializable

data class RefreshRequestBody (
    var refresh: String
) : Serializable
