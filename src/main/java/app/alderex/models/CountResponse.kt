/*
 * Serializable wrapper around a single integer count.
 */
package app.alderex.models

import java.io.Serializable

data class CountResponse(
    val count: Int
): Serializable
