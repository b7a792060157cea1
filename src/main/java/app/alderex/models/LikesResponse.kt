/*
 * Holds one list of profile results with a count and non-null next and previous strings.
 */
package app.alderex.models

data class LikesResponse(
    val count: Int,
    val next: String,
    val previous: String,
    val results: List<PublicSimpleProfile>
)
