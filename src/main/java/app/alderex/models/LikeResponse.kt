/*
 * Holds an optional match flag and profile id, each defaulting to null when omitted.
 */
package app.alderex.models

import java.io.Serializable

data class LikeResponse(
    val isMatch: Boolean? = null,
    val profileId: Int? = null
) : Serializable
