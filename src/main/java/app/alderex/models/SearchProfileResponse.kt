/*
 * Wraps one page of search results: a total count, next and previous references, and the profiles.
 */
package app.alderex.models

data class SearchProfileResponse(
    val count: Int,
    val next: String,
    val previous: Any,
    val results: List<SearchProfileItem>
)
