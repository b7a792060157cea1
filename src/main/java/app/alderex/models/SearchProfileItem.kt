/*
 * Holds one profile from search results; only isOnline is a var, so presence can change in place
 * while the rest stays fixed.
 */
package app.alderex.models

data class SearchProfileItem(
    val age: Int,
    val birth: SimpleBirth,
    val currentLocation: CurrentLocation?,
    val defaultPhoto: DefaultPhoto,
    val firstName: String,
    val id: Int,
    val lastName: String,
    val photos: List<Photo>,
    var isOnline: Boolean,
)
