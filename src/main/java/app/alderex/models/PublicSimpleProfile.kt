/*
 * Carries a reduced profile: id, both names and one default photo.
 */
package app.alderex.models

data class PublicSimpleProfile (
    val id: Int,
    val firstName: String,
    val lastName: String,
    val defaultPhoto: Photo
)
