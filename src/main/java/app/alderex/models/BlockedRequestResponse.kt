/*
 * One page of results: a total count, next and previous page strings, and profile entries.
 */
package app.alderex.models

data class BlockedRequestResponse(
    val count: Int,
    val next: String,
    val previous: String,
    val results: List<PublicSimpleProfile>
)
